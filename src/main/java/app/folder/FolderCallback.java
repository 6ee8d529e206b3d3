package app.folder;

/**
 * Receives the path of the folder row that was tapped.
 */
public interface FolderCallback {
    void onFolderClick(String path);
}

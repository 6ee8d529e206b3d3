package app.folder;

/**
 * One audio row of the media store as the folders page reads it; every value is kept as text.
 */
public final class MediaItem {
    public final String id;
    public final String title;
    public final String displayName;
    public final String size;
    public final String duration;
    public final String path;
    public final String dateAdded;

    public MediaItem(String id, String title, String displayName, String size, String duration, String path, String dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.path = path;
        this.dateAdded = dateAdded;
    }
}

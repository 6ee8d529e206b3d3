/*
 * One Runnable type covers both stages of the folder load, chosen by $r8$classId: FolderFragment
 * posts 0 to the background executor for the MediaStore query and 1 to the main executor for the
 * display step.
 */
package app.favorites;

import androidx.recyclerview.widget.RecyclerView;

public final /* synthetic */ class FolderLoadTask implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FolderFragment f$0;
    public final /* synthetic */ RecyclerView f$1;

    public /* synthetic */ FolderLoadTask(FolderFragment folderFragment, RecyclerView recyclerView, int i) {
        this.$r8$classId = i;
        this.f$0 = folderFragment;
        this.f$1 = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        RecyclerView recyclerView = this.f$1;
        FolderFragment folderFragment = this.f$0;
        switch (i) {
            case 0:
                FolderFragment.onViewCreated$lambda$4(folderFragment, recyclerView);
                return;
            // Any value other than 0, not just 1, selects the display step.
            default:
                FolderFragment.showFolders$lambda$1(folderFragment, recyclerView);
                return;
        }
    }
}

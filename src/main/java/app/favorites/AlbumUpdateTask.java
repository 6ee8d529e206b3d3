/*
 * Runnable that carries a fragment, an album list, the loading animation and the RecyclerView, so
 * the album display step can be handed to an executor. run passes them unchanged to
 * AlbumFragment.showAlbums$lambda$3. Because that step changes views, the task must be executed on
 * the main thread.
 */
package app.favorites;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public final /* synthetic */ class AlbumUpdateTask implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AlbumFragment f$0;
    public final /* synthetic */ ArrayList f$1;
    public final /* synthetic */ LottieAnimationView f$2;
    public final /* synthetic */ RecyclerView f$3;

    public /* synthetic */ AlbumUpdateTask(AlbumFragment albumFragment, ArrayList arrayList, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, int i) {
        this.$r8$classId = i;
        this.f$0 = albumFragment;
        this.f$1 = arrayList;
        this.f$2 = lottieAnimationView;
        this.f$3 = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // $r8$classId is read but not branched on, so every value leads to the same call.
        int i = this.$r8$classId;
        RecyclerView recyclerView = this.f$3;
        LottieAnimationView lottieAnimationView = this.f$2;
        ArrayList arrayList = this.f$1;
        AlbumFragment albumFragment = this.f$0;
        AlbumFragment.showAlbums$lambda$3(albumFragment, arrayList, lottieAnimationView, recyclerView);
    }
}

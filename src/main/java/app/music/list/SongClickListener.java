package app.music.list;

import android.view.View;

import app.adapter.AlbumAdapter;
import app.music.AlbumArtist;
import app.music.Music;
import app.player.ui.MoreOptionsDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves three click actions, chosen by type. The meaning of target and payload
 * depends on type, as the casts in each case show.
 */
public final class SongClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public SongClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            // type 0: target is an AlbumAdapter whose callback must implement ModelCallback, and
            // payload is an AlbumArtist.
            case 0:
                AlbumAdapter albumAdapter = (AlbumAdapter) target;
                AlbumArtist model = (AlbumArtist) payload;
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                ((ModelCallback) albumAdapter.callback).onModelAction(model);
                break;
            // type 1: target is a SongAdapter and payload a Music. Passes the song's id and the
            // song to the select listener.
            case 1:
                SongAdapter songAdapter = (SongAdapter) target;
                Music music = (Music) payload;
                int DEFAULT_MODE = SongViewHolder.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(songAdapter, "this$0");
                Intrinsics.checkNotNullParameter(music, "$music");
                songAdapter.selectListener.onSongSelected(music.id, music);
                break;
            // Any other type swaps the roles: target is the Music and payload the SongAdapter2.
            // Opens a MoreOptionsDialog for that song.
            default:
                Music music2 = (Music) target;
                SongAdapter2 cardAdapter = (SongAdapter2) payload;
                int i = SongCardViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(music2, "$muisc");
                Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
                MoreOptionsDialog moreOptionsDialog = new MoreOptionsDialog();
                moreOptionsDialog.song = music2;
                moreOptionsDialog.show(cardAdapter.fragmentManager, moreOptionsDialog.getTag());
                break;
        }
    }
}

/*
 * Shows one album's songs in a bottom-sheet dialog, lets rows be reordered by drag, and starts
 * playback in the music service. onViewCreated builds an empty SongAdapter, attaches an
 * ItemTouchHelper driven by DragCallback and shows the progress bar. It then hands a
 * SwitchRunnable carrying this fragment and the RecyclerView to the background executor.
 * updateSongList, which PopulateSongsTask calls, fills the adapter, swaps the progress bar for the
 * list or the empty text, and sets the adapter on the RecyclerView. albumInfo must be set before
 * the view is created, since onViewCreated reads its uri and name.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;

import com.raldafen.playmediaplayer.MusicService;
import com.raldafen.playmediaplayer.R;

import app.dispatch.SwitchRunnable;

import app.music.ExecutorHolder;

import java.util.ArrayList;

import app.music.AlbumArtist;
import app.music.Music;
import app.container.ResolverBase;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.music.list.DragCallback;
import app.music.list.DragStartListener;
import app.music.list.SongAdapter;
import app.music.list.SongMoveListener;
import app.music.list.SongSelectListener;
import app.music.list.SongViewHolder;

public final class AlbumSongsFragment extends BottomSheetDialogFragment implements SongSelectListener, SongMoveListener, DragStartListener {
    public static final int INITIAL_VISIBILITY = 0;
    /**
     * Read in onViewCreated with no null check, so the caller must assign it before the dialog's
     * view is built.
     */
    public AlbumArtist albumInfo;
    public TextView emptyView;
    public boolean hasLoaded;
    public ProgressBar loadingView;
    public SongAdapter songAdapter;
    /**
     * Created in onViewCreated; until then onStartDrag ignores drag requests.
     */
    public ItemTouchHelper touchHelper;

    // Shows the loaded songs, or the empty view when there are none.
    public static void updateSongList(ArrayList arrayList, AlbumSongsFragment albumSongsFragment, Cursor cursor, RecyclerView recyclerView) {
        // 8 and 0 are View.GONE and View.VISIBLE: the progress bar always hides, and the empty
        // text shows only for an empty list.
        if (arrayList.isEmpty()) {
            albumSongsFragment.loadingView.setVisibility(8);
            albumSongsFragment.emptyView.setVisibility(0);
        } else {
            albumSongsFragment.loadingView.setVisibility(8);
            albumSongsFragment.emptyView.setVisibility(8);
        }
        // The cursor is closed here, so whoever passes it in gives up ownership and must not read
        // it afterwards.
        cursor.close();
        SongAdapter forLock = albumSongsFragment.songAdapter;
        // The adapter takes the list itself, and songsCopy is cleared before being refilled with
        // the same songs, so it holds nothing from an earlier load.
        forLock.songs = arrayList;
        forLock.songsCopy.clear();
        forLock.songsCopy.addAll(arrayList);
        // The whole list was replaced, so every row is redrawn rather than a single item.
        forLock.notifyDataSetChanged();
        recyclerView.setAdapter(albumSongsFragment.songAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.bottomalbum, viewGroup, false);
    }

    // Sets up the song list with drag support and loads the album's songs in the background.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Object properties = SongAdapter.PROPERTIES;
        ArrayList arrayList = new ArrayList();
        FragmentActivity requireActivity = requireActivity();
        AlbumArtist albumArtist = this.albumInfo;
        String uri = albumArtist.uri.toString();
        // The adapter starts with an empty list and receives this fragment for three listener
        // arguments, along with 2 and the album uri.
        this.songAdapter = new SongAdapter(arrayList, this, this, this, requireActivity, 2, uri);
        ((TextView) view.findViewById(R.id.name_list_songs)).setText(albumArtist.name);
        this.emptyView = (TextView) view.findViewById(R.id.empyt);
        this.loadingView = (ProgressBar) view.findViewById(R.id.loading);
        ((ImageView) view.findViewById(R.id.cancel_lsit)).setOnClickListener(new ClickListener(7, this));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.play_list_bottom_dialog_Recyclerview);
        // DragCallback works on the adapter; the helper built on it is kept in touchHelper so
        // onStartDrag can begin drags from a row.
        DragCallback dragCallback = new DragCallback(this.songAdapter);
        this.touchHelper = new ItemTouchHelper(dragCallback);
        this.touchHelper.attachToRecyclerView(recyclerView);
        // The progress bar shows and the empty text hides until updateSongList runs with the
        // results.
        this.loadingView.setVisibility(0);
        this.emptyView.setVisibility(8);
        Object executorsCompanion = ExecutorHolder.LOCK;
        ExecutorHolder syncLock = ResolverBase.getExecutor();
        // The loading work runs on the background executor so it stays off the UI thread.
        syncLock.backgroundExecutor.execute(new SwitchRunnable(this, 27, recyclerView));
    }

    @Override
    public final void onSongMoved(Music music, int i, ArrayList arrayList) {
        // Starts the music service with action start, position i and the whole song list, then
        // closes the sheet.
        Intent intent = new Intent(getActivity(), MusicService.class);
        intent.putExtra("position", i);
        intent.putParcelableArrayListExtra("array", arrayList);
        intent.setAction("start");
        Context context = getActivity();
        // getActivity is null once the fragment is detached; no service starts then, but the sheet
        // still dismisses.
        if (context != null) {
            context.startService(intent);
        }
        dismiss();
    }

    @Override
    public final void onStartDrag(SongViewHolder songViewHolder) {
        ItemTouchHelper itemTouchHelper = this.touchHelper;
        // A drag request that arrives before onViewCreated has built the helper does nothing.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(songViewHolder);
        }
    }

    @Override
    public final void onSongSelected(int i, Music music) {
    }
}

/*
 * Shows the songs of one folder in a bottom-sheet dialog and starts playback of a long-pressed
 * song. onViewCreated finds its views, builds a SongAdapter2 when an activity is attached, and
 * shows the progress bar. It then sends a SwitchRunnable holding the folder path and this fragment
 * to the background executor. updateFolderList, which PopulateFolderTask calls, swaps the progress
 * bar for the list or the empty text, hands the songs to the adapter and attaches it to the
 * RecyclerView. The folder path is fixed at construction.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;

import com.raldafen.playmediaplayer.MusicService;
import com.raldafen.playmediaplayer.R;

import app.dispatch.SwitchRunnable;

import app.music.ExecutorHolder;

import java.util.ArrayList;

import app.music.Music;
import app.container.ResolverBase;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.music.list.SongAdapter2;
import app.music.list.SongMenuListener;

public final class FolderSongsFragment extends BottomSheetDialogFragment implements SongMenuListener {
    public static final int INITIAL_VISIBILITY = 0;
    public TextView emptyView;
    /**
     * Passed to the loading task in onViewCreated; it is final, so each dialog shows one folder
     * for its whole lifetime.
     */
    public final String folderPath;
    public ProgressBar loadingView;
    /**
     * Stays null when onViewCreated finds no activity, which is why updateFolderList checks it.
     */
    public SongAdapter2 folderAdapter;

    public RecyclerView recyclerView;

    public FolderSongsFragment(String str) {
        this.folderPath = str;
    }

    // Shows the loaded songs, or the empty view when there are none.
    public static void updateFolderList(ArrayList arrayList, FolderSongsFragment folderSongsFragment, Cursor cursor) {
        if (arrayList.isEmpty()) {
            folderSongsFragment.loadingView.setVisibility(8);
            folderSongsFragment.emptyView.setVisibility(0);
        } else {
            folderSongsFragment.loadingView.setVisibility(8);
            folderSongsFragment.emptyView.setVisibility(8);
        }
        // Closing here makes this method the cursor's last user; callers must not read it
        // afterwards.
        cursor.close();
        SongAdapter2 folderAdapter = folderSongsFragment.folderAdapter;
        // With a null adapter the songs are dropped and the RecyclerView receives a null adapter.
        if (folderAdapter != null) {
            folderAdapter.updateSongs(arrayList);
        }
        RecyclerView recyclerView = folderSongsFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(folderSongsFragment.folderAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.bottom_dialog_folder, viewGroup, false);
    }

    // Sets up the song list and loads the folder's songs in the background.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.emptyView = (TextView) view.findViewById(R.id.empyt);
        this.loadingView = (ProgressBar) view.findViewById(R.id.loading);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.play_list_bottom_dialog_Recyclerview);
        ((ImageView) view.findViewById(R.id.cancel_lsit)).setOnClickListener(new ClickListener(8, this));
        // Without an activity there is no FragmentManager for the adapter, so it is left null.
        SongAdapter2 songAdapter2 = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList arrayList = new ArrayList();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The adapter starts with an empty list that updateFolderList fills later.
            songAdapter2 = new SongAdapter2(arrayList, this, supportFragmentManager, activity, 0);
        }
        this.folderAdapter = songAdapter2;
        // While loading, the progress bar is visible (0) and the empty text is gone (8) until the
        // results arrive.
        this.loadingView.setVisibility(0);
        this.emptyView.setVisibility(8);
        Object executorsCompanion = ExecutorHolder.LOCK;
        ExecutorHolder syncLock = ResolverBase.getExecutor();
        // The folder path and this fragment travel with the task, so the loading work runs off the
        // UI thread.
        syncLock.backgroundExecutor.execute(new SwitchRunnable(this.folderPath, 28, this));
    }

    @Override
    public final void onItemLongPress(Music music, int i, ArrayList arrayList, View view, int i2) {
        // A long press starts the music service with action start, the pressed position and the
        // whole list, then closes the sheet.
        Intent intent = new Intent(getActivity(), MusicService.class);
        intent.putExtra("position", i);
        intent.putParcelableArrayListExtra("array", arrayList);
        intent.setAction("start");
        Context context = getActivity();
        // If the fragment is detached no service starts, yet dismiss still runs.
        if (context != null) {
            context.startService(intent);
        }
        dismiss();
    }

    @Override
    public final void onOptionsClick(Music music, ArrayList arrayList, View view) {
    }
}

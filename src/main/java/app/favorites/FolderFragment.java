/*
 * Lists device audio files from MediaStore, grouped by containing folder, in a RecyclerView.
 * onViewCreated empties both lists and submits FolderLoadTask 0 to the background executor, which
 * runs onViewCreated$lambda$4 to query MediaStore and fill folders and folderPaths. Its finally
 * block posts FolderLoadTask 1 to the main executor, which runs showFolders$lambda$1 to set the
 * empty view and install a FolderAdapter over the same two lists. The main thread reads the lists
 * only after that posting. Folder taps come back through onFolderClick.
 */
package app.favorites;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldafen.playmediaplayer.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.container.ResolverBase;
import app.folder.FolderAdapter;
import app.folder.FolderCallback;
import app.folder.MediaItem;
import app.music.ExecutorHolder;
import app.player.ui.FolderSongsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FolderFragment extends Fragment implements FolderCallback {
    public static final /* synthetic */ int $r8$clinit = 0;
    public View emptyView;
    /**
     * Holds one MediaItem per audio row. folderPaths holds each prefix once, in first-seen order.
     * Both lists are emptied when the view is created, before each load.
     */
    public final ArrayList folders = new ArrayList();
    public final ArrayList folderPaths = new ArrayList();

    /**
     * Background step that fills folders and folderPaths from MediaStore. Any RuntimeException
     * ends the read and is logged; rows added before it stay in the lists.
     */
    public static final void onViewCreated$lambda$4(FolderFragment folderFragment, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(folderFragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        try {
            // From API 29 the primary external volume is queried by name; older releases use the
            // single external content URI.
            Uri contentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external_primary") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNull(contentUri);
            String[] strArr = {"_id", "title", "duration", "_data", "date_added", "_display_name", "_size"};
            Context context = folderFragment.getContext();
            ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
            // With no context, as after the fragment is detached, there is no cursor; checkNotNull
            // then throws, the catch below logs it, and no display task is posted because the
            // inner try was never entered.
            Cursor query = contentResolver != null ? contentResolver.query(contentUri, strArr, null, null, "_id DESC") : null;
            Intrinsics.checkNotNull(query);
            try {
                while (query.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException on a missing column,
                    // which also lands in the outer catch.
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("title");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("duration");
                    String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    // A null display name, size or date fails these checks; the finally still
                    // posts the display step, so the rows read so far are shown.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = query.getString(query.getColumnIndexOrThrow("_size"));
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = query.getString(query.getColumnIndexOrThrow("date_added"));
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    int i = query.getInt(columnIndexOrThrow3);
                    String string4 = query.getString(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    String _data = query.getString(query.getColumnIndexOrThrow("_data"));
                    Intrinsics.checkNotNullExpressionValue(_data, "getString(...)");
                    // Cuts the path at its last slash to get the folder, e.g.
                    // /storage/emulated/0/Music/a.mp3 gives /storage/emulated/0/Music; a path with
                    // no slash throws StringIndexOutOfBoundsException.
                    String substring = _data.substring(0, _data.lastIndexOf("/"));
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    ArrayList arrayList = folderFragment.folderPaths;
                    // The linear contains check keeps each folder once, while every song is still
                    // added to folders below.
                    if (!arrayList.contains(substring)) {
                        arrayList.add(substring);
                    }
                    ArrayList arrayList2 = folderFragment.folders;
                    String valueOf = String.valueOf(i2);
                    Intrinsics.checkNotNull(string4);
                    // Values go in the order id, title, display name, size, duration, path, date
                    // added, with id and duration turned into strings.
                    arrayList2.add(new MediaItem(valueOf, string4, string, string2, String.valueOf(i), _data, string3));
                }
            } finally {
                // Runs even after an exception inside the loop: the cursor is closed and the
                // display step is still posted to the main executor.
                query.close();
                Object lock = ExecutorHolder.LOCK;
                ExecutorHolder from = ResolverBase.getExecutor();
                Intrinsics.checkNotNull(from);
                from.mainExecutor.execute(new FolderLoadTask(folderFragment, recyclerView, 1));
            }
        } catch (RuntimeException e) {
            Log.e("TAG", "array: ", e);
        }
    }

    /**
     * Main-thread display step. i starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) only when
     * no rows were read; a missing empty view is skipped.
     */
    public static final void showFolders$lambda$1(FolderFragment folderFragment, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(folderFragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        ArrayList arrayList = folderFragment.folders;
        int i = 8;
        if (arrayList.isEmpty()) {
            View view = folderFragment.emptyView;
            if (view != null) {
                i = 0;
                view.setVisibility(i);
            }
        } else {
            View view2 = folderFragment.emptyView;
            if (view2 != null) {
                view2.setVisibility(i);
            }
        }
        ArrayList path = folderFragment.folderPaths;
        Intrinsics.checkNotNullParameter(path, "folderPath");
        FolderAdapter folderAdapter = new FolderAdapter();
        // The adapter gets the fragment's own list objects, not copies, so a later clear in
        // onViewCreated empties its data too.
        folderAdapter.items = arrayList;
        folderAdapter.folderPaths = path;
        folderAdapter.callback = folderFragment;
        recyclerView.setAdapter(folderAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_folder2, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.emptyView = view.findViewById(R.id.view_empyt_fragment_one);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_one);
        Intrinsics.checkNotNull(recyclerView);
        // The lists are fields that outlive the view, so without clearing, a recreated view would
        // add every row a second time.
        this.folders.clear();
        this.folderPaths.clear();
        Object lock = ExecutorHolder.LOCK;
        ExecutorHolder from = ResolverBase.getExecutor();
        // With no executor or no background executor nothing is loaded, and the RecyclerView stays
        // without an adapter.
        if (from != null) {
            Executor backgroundExecutor = from.backgroundExecutor;
            if (backgroundExecutor != null) {
                backgroundExecutor.execute(new FolderLoadTask(this, recyclerView, 0));
            }
        }
    }

    /**
     * A folder row was tapped: its songs open in a FolderSongsFragment.
     */
    @Override
    public final void onFolderClick(String path) {
        FolderSongsFragment folderSongsFragment = new FolderSongsFragment(path);
        folderSongsFragment.show(requireActivity().getSupportFragmentManager(), folderSongsFragment.getTag());
    }
}

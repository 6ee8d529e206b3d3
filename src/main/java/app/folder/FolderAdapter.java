/*
 * Shows the strings in folderPaths, one row each; the owner fills the public fields. Only
 * folderPaths sets the row count and binding, and callback must be set before a row is tapped.
 */
package app.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldafen.playmediaplayer.R;

import java.util.ArrayList;

/**
 * One row per folder path: the folder's name and its path. A tap hands the path to the callback.
 * items holds the audio rows the paths were taken from.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    /**
     * Raw lists: onBindViewHolder casts each folderPaths element to String.
     */
    public ArrayList items = new ArrayList();
    public ArrayList folderPaths = new ArrayList();
    public FolderCallback callback;

    @Override
    public final FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public final void onBindViewHolder(FolderHolder holder, int position) {
        String path = (String) this.folderPaths.get(position);
        // The name is the text after the last '/': "/storage/Music/Rock" shows "Rock", a path with
        // no slash shows in full, and one ending in '/' shows an empty name.
        holder.nameText.setText(path.substring(path.lastIndexOf("/") + 1));
        holder.pathText.setText(path);
        // The lambda captures this row's path, and a new one is set on each bind.
        holder.itemView.setOnClickListener(view -> this.callback.onFolderClick(path));
    }

    @Override
    public final int getItemCount() {
        return this.folderPaths.size();
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView pathText;

        public FolderHolder(View view) {
            super(view);
            // Both views are found once here, not on each bind.
            this.nameText = view.findViewById(R.id.folder_name);
            this.pathText = view.findViewById(R.id.folder_path);
        }
    }
}

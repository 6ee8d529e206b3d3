/*
 * Looks up a list row's title, number, album and optional icon views once, so binding code can
 * reuse them.
 */
package app.music.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldafen.playmediaplayer.R

class MusicInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.name_)
    val numberView: TextView = view.findViewById(R.id.num_)
    val albumView: ImageView = view.findViewById(R.id.album)

    /**
     * The cast throws at construction unless the row already carries RecyclerView layout params.
     */
    val layoutParams: RecyclerView.LayoutParams =
        view.layoutParams as RecyclerView.LayoutParams

    val iconView: ImageView? = view.findViewById(R.id.IconReplace)
}

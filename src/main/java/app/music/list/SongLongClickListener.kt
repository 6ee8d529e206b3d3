/*
 * On a long press, hands the song, the adapter's current list and the row view to onOptionsClick.
 */
package app.music.list

import android.view.View
import app.music.Music

class SongLongClickListener(
    private val adapter: SongAdapter2,
    private val song: Music,
    position: Int,
    private val holder: SongCardViewHolder,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        adapter.listener.onOptionsClick(song, adapter.songs, holder.itemView)
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true
    }
}

/*
 * On a row tap, passes the song, its bound position, the adapter's current list and the row view
 * to onItemLongPress.
 */
package app.music.list

import android.view.View
import app.music.Music

class SongClickListener2(
    private val adapter: SongAdapter2,
    private val song: Music,
    private val position: Int,
    private val holder: SongCardViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onItemLongPress(song, position, adapter.songs, holder.itemView, song.position)
    }
}

/*
 * Holds one song row for SongAdapter2, exposing the adapter and row layout params that
 * onBindViewHolder uses for highlighting and margins.
 */
package app.music.list

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.raldafen.playmediaplayer.R

class SongCardViewHolder(
    val adapter: SongAdapter2,
    view: View
) : RecyclerView.ViewHolder(view) {

    val layoutParams=itemView.layoutParams as RecyclerView.LayoutParams

    init {
        // La vista de imagen es obligatoria en el diseño del item
        view.findViewById<View>(R.id.image) as ImageView
    }

    companion object{
        const val defaultValue=0
    }

    val mainSongsView = view.findViewById<View>(R.id.view_main_songs)

    init {
        // Throws only if this id holds a view that is not a MaterialCardView; a missing view
        // passes.
        view.findViewById<View>(R.id.view_shape) as MaterialCardView?
    }
}

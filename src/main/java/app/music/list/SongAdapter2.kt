package app.music.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.container.ResolverBase
import app.music.Music
import app.search.SearchFilter
import com.raldafen.playmediaplayer.R

class SongAdapter2(
    var songs: ArrayList<Music>,
    val listener: SongMenuListener
    , val fragmentManager: FragmentManager,
    context: FragmentActivity,val highlightMode: Int,
) : RecyclerView.Adapter<SongCardViewHolder>(), Filterable {

    val context: Context = context

    /**
     * The full list the filter searches: a copy of the starting list, refilled by updateSongs.
     */
    val originalSongs: ArrayList<Music> = ArrayList(songs)
    private val songFilter: Filter = SearchFilter(this, 2)

    override fun onBindViewHolder(holder:SongCardViewHolder, songCardItem: Int) {

        // Se obtiene la canción en la posición actual del RecyclerView
        val poss = songs[songCardItem]

        // Configurar el color de fondo según si la canción está seleccionada o no
         val color = if (holder.adapter.highlightMode==SongCardViewHolder.defaultValue &&
             poss.check == 1) {
             // Highlighted only when highlightMode equals defaultValue (0) and the song's check
             // flag is 1.
             holder.adapter.context.resources.getColor(R.color.colorprime_select)
         } else {
             holder.adapter.context.resources.getColor(R.color.white)
         }

        holder.itemView.setBackgroundColor(color)


        // Se inician las vistas del layout del item de la canción en el RecyclerView
        val iName = holder.itemView.findViewById<TextView>(R.id.title_song)
        val iDuration = holder.itemView.findViewById<TextView>(R.id.durion)

        val iImage = holder.itemView.findViewById<ImageView>(R.id.more_list)


        // Asignando los valores de la canción a las vistas
        iName.text = poss.title
        iDuration.text = ResolverBase.formatDuration(poss.duration.toLong())

        iImage.setOnClickListener(SongClickListener(poss, 2, holder.adapter))


        // Listeners are rebuilt on each bind so they hold this row's song and position.
        holder.itemView.setOnClickListener(SongClickListener2(holder.adapter, poss, songCardItem, holder))

        holder.itemView.setOnLongClickListener(SongLongClickListener(holder.adapter, poss, songCardItem, holder))

        // Only the last row gets a 375-pixel bottom margin. Other rows are reset to 0 because
        // recycled holders keep their old margins.
        val lastItemPosition = songs.size - 1
        val marginLayoutParams = holder.layoutParams
        if (songCardItem == lastItemPosition) {
            marginLayoutParams.setMargins(0, 0, 0, 375)
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongCardViewHolder {
        // With attachToRoot false, RecyclerView attaches the view itself, while the parent still
        // supplies the layout params the holder casts.
        return SongCardViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.model, parent, false))
    }



    override fun getItemCount(): Int {
        return songs.size
    }

    override fun getFilter(): Filter {
        return songFilter
    }


    fun updateSongs(songs: ArrayList<Music>) {
            // A list of its own, since the filter refills it in place; the caller's list stays whole.
            this.songs = ArrayList(songs)
            originalSongs.clear()
            originalSongs.addAll(songs)
            // Every check flag is cleared before the full rebind, so no row stays highlighted.
            for (each in this.songs) { each.check = 0 }
            this.notifyDataSetChanged()
        }



}

/*
 * Bottom sheet that lists songs and allows drag reordering. onViewCreated builds a SongAdapter
 * over songs with selectedIndex marked, then attaches an ItemTouchHelper driven by DragCallback.
 * It shows the empty-text view instead of the list when songs is empty. The adapter calls back
 * into this fragment: onStartDrag hands a row to the touch helper, onSongMoved sends the list to
 * MusicService, and onSongSelected removes a member from the MediaStore playlist identified by
 * playlistId. songs and playlistTracks must be set before the fragment uses them.
 */
package app.player.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.music.Music
import app.music.list.DragCallback
import app.music.list.DragStartListener
import app.music.list.SongAdapter
import app.music.list.SongMoveListener
import app.music.list.SongSelectListener
import app.music.list.SongViewHolder
import com.raldafen.playmediaplayer.MusicService
import com.raldafen.playmediaplayer.R
import androidx.recyclerview.widget.ItemTouchHelper

class SongsFragment : BottomSheetDialogFragment(), SongMoveListener, View.OnClickListener, DragStartListener,
    SongSelectListener {
    /**
     * Index into songs of the track the adapter marks through setPosition.
     */
    @JvmField var selectedIndex = 0
    lateinit var songs: ArrayList<Music>
    var itemTouchHelper: ItemTouchHelper? = null
    var emptyText: TextView? = null
    lateinit var playlistTracks: ArrayList<Music?>
    @JvmField var playlistId = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.songs, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val songs_list: RecyclerView = view.findViewById(R.id.songs_list)
        val name_list_songs: TextView? = view.findViewById(R.id.name_list_songs)
        val cancel_lsit: ImageView = view.findViewById(R.id.cancel_lsit)
        emptyText = view.findViewById<View>(R.id.empyt) as TextView
        cancel_lsit.setOnClickListener(this)
        val localSongs = songs
        var adapter: SongAdapter? = null
        // The adapter, and with it the drag callback and touch helper, are created only when the
        // song at selectedIndex has non-null data. selectedIndex must be a valid index into songs.
        val data = localSongs[selectedIndex].data
        if (data != null) {
            adapter = SongAdapter(
                songs, this, this, this,
                requireContext(), 1, data
            )
        }
        adapter?.setPosition(selectedIndex)
        var callback: DragCallback? = null
        if (adapter != null) {
            callback = DragCallback(adapter)
        }
        var touchHelper: ItemTouchHelper? = null
        if (callback != null) {
            touchHelper = ItemTouchHelper(callback)
        }
        itemTouchHelper = touchHelper

        touchHelper!!.attachToRecyclerView(songs_list)
        // Only one of the empty message and the list is visible at a time.
        if (localSongs.isEmpty()) {
            emptyText?.visibility = View.VISIBLE
            songs_list.visibility = View.GONE
        } else {
            emptyText?.visibility = View.GONE
            songs_list.visibility = View.VISIBLE
        }
        songs_list.adapter = adapter
    }

    override fun onStartDrag(viewHolder: SongViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Starts MusicService with action "start", the moved position and the whole list as extras,
     * then closes the sheet.
     */
    override fun onSongMoved(music: Music?, i: Int, arrayList: ArrayList<Music?>) {
        val intent2 = Intent(activity, MusicService::class.java)
        intent2.putExtra("position", i)
        intent2.putExtra("array", arrayList)
        intent2.action = "start"
        activity?.startService(intent2)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_lsit -> dismiss()
            else -> {}
        }
    }

    override fun onSongSelected(position: Int, song: Music?) {
        val context = activity!!
        // The adapter position is converted to a Long and used as the AUDIO_ID value in the delete
        // selection.
        val trackId = position.toLong()
        val cr = context.contentResolver
        try {
            val pid = playlistId

            // 1) حذف من الـ Playlist نفسه (Members)
            val deleteUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the primary external volume is addressed as "external_primary".
                // Earlier versions use "external".
                MediaStore.Audio.Playlists.Members.getContentUri("external_primary", pid.toLong())
            } else {
                MediaStore.Audio.Playlists.Members.getContentUri("external", pid.toLong())
            }
            // removed is the number of rows deleted. The song is removed from playlistTracks once
            // delete returns, even when that count is 0. If delete throws, the local list is left
            // unchanged.
            val removed = cr.delete(deleteUri, MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", arrayOf(trackId.toString())).also {
                playlistTracks.remove(song)
            }
            Log.d("TAG", "tracks deleted=$removed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

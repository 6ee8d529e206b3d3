package app.favorites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.container.ResolverBase
import app.music.Music
import app.music.MusicViewModel
import app.music.list.SongAdapter2
import app.music.list.SongMenuListener
import com.raldafen.playmediaplayer.DataFavoiurt.Data_name
import com.raldafen.playmediaplayer.MusicService
import com.raldafen.playmediaplayer.R
import java.util.ArrayList

/**
 * Lists favorite songs; a long press on a row starts MusicService from the chosen position.
 */
class FavoritesFragment: Fragment(),SongMenuListener {
    private lateinit var emptyText: TextView
    private lateinit var emptyImage: ImageView
    private lateinit var adapter: SongAdapter2
    private lateinit var searchText:TextView
    private lateinit var searchView:View
    private val musicList = ArrayList<Music>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =   inflater.inflate(R.layout.fragment_two, container, false)
        return view         }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emptyImage=view.findViewById(R.id.image_empyt)
        emptyText=view.findViewById(R.id.text_empyt)
        searchView=view.findViewById(R.id.search_View)
        searchText=view.findViewById(R.id.text_search)
        val v = view.findViewById<RecyclerView>(R.id.fragement_two_recycleview)

        val k = Data_name.instance
        val database = ResolverBase.getDatabase(requireActivity())
        val mode=ViewModelProvider(activity?:requireActivity()).get(
            MusicViewModel::class.java)
        // Every emission builds a new adapter over the emitted list. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed. The !! throws if
        // playMusicFactory is null.
        mode.playMusicFactory!!.observe(viewLifecycleOwner, Observer { value:ArrayList<Music> ->
            adapter =  SongAdapter2(value, this, requireActivity().supportFragmentManager, requireActivity(), 1)
            adapter.notifyDataSetChanged()
            v.adapter = adapter
        })

        // Tied to viewLifecycleOwner, so the provider is removed with the view and a recreated
        // view does not add the menu twice.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_base, menu)
            }

            // Returning false leaves every item selection to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner)



    }

    override fun onOptionsClick(music: Music, sortedAlbumSongs: ArrayList<Music>?, view: View?) {
      }

    override fun onItemLongPress(item: Music?, index: Int, sortedList: ArrayList<Music>?, view2: View?, position: Int) {
        // The service reads the extras "position" and "array" under the action "start". It is
        // given the shown list and the tapped row's index in it.
        val intent = Intent(activity, MusicService::class.java)
        intent.putExtra("position", index)
        intent.putParcelableArrayListExtra("array",sortedList)
        intent.action = "start"
        activity?.startService(intent)

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}

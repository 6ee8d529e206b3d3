/*
 * Filters either a cursor of search suggestions or a song adapter's list, and kind decides how
 * owner is cast. As with any Filter, performFiltering runs on a worker thread and publishResults
 * on the UI thread. For songs, the query is lowercased, trimmed and matched as a substring of each
 * title in the adapter's full copy, and the hits replace the adapter's shown songs. For kind 0, a
 * cursor is fetched through the owner and passed on only when it is a different object.
 */
package app.search

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter
import app.music.Music
import app.music.list.SongAdapter
import app.music.list.SongAdapter2
import java.util.Locale
import l.p3_2
import app.search.b_2
import app.search.c_2
import androidx.recyclerview.widget.RecyclerView

// kind 0 filters cursor suggestions, 1 filters a SongAdapter, any other value a SongAdapter2
class SearchFilter : Filter {
    /**
     * Set once by a constructor; the c_2 constructor always uses 0.
     */
    val kind: Int
    /**
     * Each branch casts this to the type its kind expects, so an owner of another type throws
     * ClassCastException.
     */
    val owner: Any

    override fun convertResultToString(resultValue: Any?): CharSequence? {
        when (kind){
            0 ->{
                val b=owner as c_2
                val cursor: Cursor? = resultValue as Cursor?
                return (b as p3_2).d(cursor)
            }
            else -> {
                return super.convertResultToString(resultValue)
            }
        }
    }

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        when (kind){
            0 -> {
                val b=owner as p3_2
                val constraint = sequence?.toString() ?: ""
                var cursor: Cursor? = null
                // Unless b.C is visible and its window is visible too, no query runs and the
                // result is empty.
                if (b.C.visibility == View.VISIBLE && b.C.windowVisibility == View.VISIBLE) {
                    try {
                        cursor = b.p(b.D, constraint)
                        if (cursor != null) {
                            // Reading count here makes the cursor do its work on this background
                            // thread, before publishResults uses it on the UI thread.
                            cursor.count // trigger count
                        }
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                    }
                }
                return FilterResults().apply {
                    if (cursor != null) {
                        count = cursor.count
                        values = cursor
                    } else {
                        count = 0
                        values = null
                    }
                }
                }
            1 -> {
                val  suggestions = ArrayList<Music>()
                return if (sequence.isNullOrEmpty()) {
                    // A null or empty query restores every song in songsCopy, copied into a new
                    // list.
                    suggestions.addAll((owner as SongAdapter).songsCopy!!)
                    FilterResults().apply {
                        values = suggestions
                    }
                } else {
                    // For example, "  Love " becomes "love" and matches a title like "Lovely Day".
                    // Songs with a null title never match.
                    val filterPattern = sequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (song in (owner as SongAdapter).songsCopy!!) {
                        if (song.title?.lowercase(Locale.getDefault())?.let { it.contains(filterPattern) } == true) {
                            suggestions.add(song)
                        }
                    }
                    FilterResults().apply {
                        values = suggestions
                    }
                }
                }
            else->{
                val  suggestions = ArrayList<Music>()
                return if (sequence.isNullOrEmpty()) {
                    // Same as kind 1, but it reads SongAdapter2.originalSongs.
                    suggestions.addAll((owner as SongAdapter2).originalSongs!!)
                    FilterResults().apply {
                        values = suggestions
                    }
                } else {
                    val filterPattern = sequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (song in (owner as SongAdapter2).originalSongs!!) {
                        if (song.title?.lowercase(Locale.getDefault())?.let { it.contains(filterPattern) } == true) {
                            suggestions.add(song)
                        }
                    }
                    FilterResults().apply {
                        values = suggestions
                    }
                }
            }
        }
    }

    override fun publishResults(sequence: CharSequence?, results: FilterResults) {
        when (kind){
            0 ->{
                val b=owner as c_2
                val oldCursor: Cursor? = (b as b_2).u
                // A null result keeps the current cursor, and the cursor already held is not
                // handed over again.
                if (results.values != null && results.values !== oldCursor) {
                    val cursor: Cursor = results.values as Cursor
                    (b as p3_2).b(cursor)
                }
            }
            1 -> {
                val a=owner as SongAdapter
                // Replaces the shown songs in place and then redraws every row. The full copy that
                // performFiltering reads is not touched here.
                a.songs.clear()
                a.songs.addAll(results.values as ArrayList<Music>)
                a.notifyDataSetChanged()
            }
            else -> {
                val a=owner as SongAdapter2
                a.songs.clear()
                a.songs.addAll(results.values as ArrayList<Music>)
                a.notifyDataSetChanged()
            }
        }
    }


    constructor(owner:c_2) : super() {
        kind = 0
        this.owner = owner
    }

    constructor(owner: RecyclerView.Adapter<*>, kind: Int) : super() {
        this.kind = kind
        this.owner = owner
    }

}

/*
 * Bottom sheet that shows the current song's title and lets the user favourite or share it.
 * onViewCreated binds the three action views, opens the database and queues FavouriteToggleTask on
 * the background executor. onClick then runs FavouriteActionTask in the background or builds an
 * ACTION_SEND chooser for the song's audio file. The dialog closes after either action.
 */
package app.player.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.FileUriExposedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.container.ResolverBase
import app.music.ExecutorHolder
import app.music.Music
import com.raldafen.playmediaplayer.DataFavoiurt.Data_name
import com.raldafen.playmediaplayer.R
import java.io.File
import kotlin.jvm.internal.Ref
import player.MediaPaths

class MoreOptionsDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Must be assigned before the view is created, because onViewCreated reads song.title and
     * onClick reads song.data.
     */
    lateinit var song: Music
    var shareButton: View? = null
    var addLoveButton: View? = null
    var addPlaylistButton: View? = null
    lateinit var dataName: Data_name
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.bottom_diagol_more, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shareButton = view.findViewById(R.id.share_dialog)
        addLoveButton = view.findViewById(R.id.add_love_dialog)
        addPlaylistButton = view.findViewById<View>(R.id.add_playlist_dialog) as View
        // The image and label are passed to FavouriteToggleTask inside Ref holders rather than as
        // plain local values.
        val imageView = Ref.ObjectRef<ImageView?>()
        imageView.element = view.findViewById(R.id.love_dialog_)
        val textLove = Ref.ObjectRef<TextView?>()
        textLove.element = view.findViewById(R.id.text_love_dialog)
        val songName: TextView = view.findViewById(R.id.name_song)
        shareButton?.setOnClickListener(this)
        addLoveButton?.setOnClickListener(this)
        addPlaylistButton?.setOnClickListener(this)
        // The !! throws if ResolverBase returns no database, so the dialog cannot open without
        // one.
        dataName = ResolverBase.getDatabase(requireContext())!!
        ResolverBase.getExecutor()!!.backgroundExecutor.execute(FavouriteToggleTask(this, imageView, textLove))
        songName.text = song.title
    }


    override fun onClick(view: View?) {
        val song1: Music = song
        when (view?.id) {
            // After queuing the task, control falls through to the dismiss call at the end of
            // onClick.
            R.id.add_love_dialog -> ResolverBase.getExecutor()!!.backgroundExecutor.execute(FavouriteActionTask(this, 0))
            R.id.share_dialog -> {
                try {
                    // The song's data string is parsed as a Uri and resolved by
                    // MediaPaths.dataPath. Sharing happens only when that path is non-null. The
                    // dialog is dismissed either way.
                    if (MediaPaths.dataPath(
                            activity!!,
                            Uri.parse(song1.data)
                        ) != null
                    ) {
                        val intent1: Intent = Intent(Intent.ACTION_SEND)
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent1.putExtra(
                            Intent.EXTRA_STREAM, Uri.fromFile(
                                File(
                                    MediaPaths.dataPath(
                                        activity!!,
                                        Uri.parse(song1.data)
                                    )
                                )
                            )
                        )
                        intent1.type = "audio/*"
                        startActivity(Intent.createChooser(intent1, song1.title))
                    }
                    dismiss()
                    // Returning here skips the dismiss at the end, so the dialog is not dismissed
                    // twice.
                    return
                } catch (e: FileUriExposedException) {
                    if (MediaPaths.dataPath(
                            activity!!,
                            Uri.parse(song1.data)
                        ) != null
                    ) {
                        val intent1: Intent = Intent(Intent.ACTION_SEND)
                        intent1.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // The receiving app needs read permission to open the content URI that
                        // FileProvider returns.
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        val file = File(
                            MediaPaths.dataPath(
                                activity!!,
                                Uri.parse(song1.data)
                            )
                        )

                        // FileProvider.getUriForFile throws IllegalArgumentException unless this
                        // authority matches a provider declared in the manifest whose paths
                        // include the file.
                        val packageName = "com.example.playmediaplayer.provider"
                        val uri =
                            FileProvider.getUriForFile(activity!!, packageName, file)
                        intent1.putExtra(
                            Intent.EXTRA_STREAM, uri
                        )

                        intent1.type = "audio/*"
                        startActivity(Intent.createChooser(intent1, song1.title))
                    }
                }
            }

            else -> return
        }
        // This line is reached after the favourite action and after the FileUriExposedException
        // fallback.
        dismiss()
    }
}

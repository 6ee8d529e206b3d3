/*
 * Runs an ExoPlayer inside an Android service, publishes it through a Media3 MediaSession and
 * shows a playback notification through PlayerNotificationManager. onCreate builds the player, the
 * notification channel, the notification manager and the session, then links them by giving the
 * manager the session token and the player. Each start intent carries a Music list under "array"
 * and an index under "position"; onStartCommand turns the list into media items and either starts
 * playback from the beginning or swaps the queue while keeping the playback position. Bound
 * clients receive a LocalBinder holding this service, and onDestroy releases the player and
 * session and removes the foreground notification.
 */
package com.raldafen.playmediaplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import callback.SessionCallback
import androidx.media3.common.util.Assertions
import com.google.common.collect.ImmutableList
import androidx.media3.datasource.DataSourceBitmapLoader
import app.music.Music
import java.util.Collections
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import player.LocalBinder
import player.MusicServiceHolder
import player.NotificationDescriptionAdapter
import androidx.media3.ui.PlayerNotificationManager
import androidx.core.app.NotificationCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaSession
import androidx.media3.common.util.Util

class MusicService : Service() {

    /**
     * Created in onCreate and released in onDestroy; null before onCreate runs.
     */
    @JvmField var localPlayer: ExoPlayer? = null
    private var notificationManager: PlayerNotificationManager? = null

    /**
     * False after creation, set to true once a start command has been handled.
     */
    @JvmField var isStarted: Boolean = false

    private var mediaSession: MediaSession? = null
    /**
     * Replaced by every start command; bulidMediaItems reads it to build the queue.
     */
    @JvmField var musicArray = ArrayList<Music>()

    private val binder = LocalBinder(this)
    private val descriptionAdapter: NotificationDescriptionAdapter =
        NotificationDescriptionAdapter(this)
    private val notificationListener: MusicServiceHolder =
        MusicServiceHolder(this)

    override fun onCreate() {
        super.onCreate()

        isStarted = false
        val playerBuilder = ExoPlayer.Builder(this)
        localPlayer = playerBuilder.build()

        val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()

        // The true argument makes the player request and manage audio focus itself.
        localPlayer?.setAudioAttributes(audioAttributes, true)

        val setMediaObjectFactory = MusicServiceHolder()
        setMediaObjectFactory.service = this

        // Notification channels exist only from API 26, and IMPORTANCE_LOW posts without sound.
        if (Util.SDK_INT >= 26) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId,
                getString(R.string.Albums),
                NotificationManager.IMPORTANCE_LOW
            )

            channel.description = getString(R.string.app_name)
            notificationManager.createNotificationChannel(channel)
        }
        // The same channelId as the channel above, so the notification is posted in that channel.
        val manager = PlayerNotificationManager.Builder(
            this,
            NOTIFICATION_ID,
            channelId,
        ).setMediaDescriptionAdapter(descriptionAdapter)
            .setNotificationListener(notificationListener)
            .setSmallIconResourceId(R.drawable.ic_smalliconcopy)
            .setPlayActionIconResourceId(R.drawable.exo_notification_play)
            .setPauseActionIconResourceId(R.drawable.exo_notification_pause)
            .setStopActionIconResourceId(R.drawable.exo_notification_stop)
            .setRewindActionIconResourceId(R.drawable.exo_notification_rewind)
            .setFastForwardActionIconResourceId(R.drawable.exo_notification_fastforward)
            .setPreviousActionIconResourceId(R.drawable.exo_notification_previous)
            .setNextActionIconResourceId(R.drawable.exo_notification_next)
            .build()
        notificationManager = manager

        // Each option refreshes the notification only when its value changes.
        manager.setUsePreviousAction(true)
        notificationManager?.setUseNextAction(true)
        notificationManager?.setUsePlayPauseActions(true)
        notificationManager?.setUseStopAction(false)
        notificationManager?.setUsePreviousActionInCompactView(true)
        notificationManager?.setUseNextActionInCompactView(true)
        notificationManager?.setUseFastForwardAction(false)
        notificationManager?.setUseRewindAction(false)
        notificationManager?.setUseChronometer(false)
        notificationManager?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Safe to force because localPlayer was assigned earlier in this method.
        val sessionPlayer = localPlayer!!
        val sessionCallback = SessionCallback(10)
        // Throws IllegalArgumentException if the player cannot be advertised to a session.
        Assertions.checkArgument(sessionPlayer.canAdvertiseSession())
        // The cache wrapper keeps the last loaded bitmap, so repeated requests for the same
        // artwork are not loaded again.
        val bitmapLoader = CacheBitmapLoader(DataSourceBitmapLoader(this))
        val session = MediaSession.Builder(
            this,
            sessionPlayer,
        ).setId("")
            .setCustomLayout(ImmutableList.of())
            .setCallback(sessionCallback)
            .setExtras(Bundle.EMPTY)
            .setBitmapLoader(bitmapLoader)
            .setShowPlayButtonIfPlaybackIsSuppressed(true)
            .setPeriodicPositionUpdateEnabled(true)
            .build()
        mediaSession = session

        // Hand the session token over to the notification
        val token = session.sessionCompatToken
        // The compatibility token links the notification to this session for system media
        // controls.
        if (token != null) {
            notificationManager?.apply {
                setMediaSessionToken(token)
            }
        }
        // The player is attached last, after the token, so the first notification already refers
        // to the session.
        notificationManager?.setPlayer(localPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any RuntimeException in these steps is logged, and the steps after it are skipped.
        try {
            localPlayer?.stop()
            localPlayer?.release()
            notificationManager?.setPlayer(null)
            mediaSession?.let { session ->
                try {
                    // A failing session release is swallowed so that stopForeground still runs.
                    session.release()
                } catch (e: Exception) {
                }
            }

            // The flag overload exists from API 24; older versions use the boolean form with the
            // same effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
        } catch (e: RuntimeException) {
            Log.e(TAG, "onDestroyservice:", e)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A null intent or a missing "array" extra makes this cast throw, so every start intent
        // must carry the list.
        musicArray = intent?.getParcelableArrayListExtra<Music>("array") as ArrayList<Music>
        val position = intent?.getIntExtra("position", 0)

        // "start" loads the list at index position from 0 ms and plays once prepared. Any other
        // action keeps the current position in milliseconds: at 42 s with position 3, the new
        // queue resumes item 3 at 42 000 ms without a new prepare call.
        if (intent?.action == "start") {
            val mediaItems = bulidMediaItems()
            localPlayer?.setMediaItems(mediaItems, position ?: 0, 0L)
            localPlayer?.prepare()
            localPlayer?.setPlayWhenReady(true)
        } else {
            localPlayer?.let { it ->
                val whereAt = it.currentPosition
                if (position != null) {
                    localPlayer?.setMediaItems(bulidMediaItems(), position, whereAt)
                }
            }
        }
        isStarted = true
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY
    }

    /**
     * Builds one item per Music in list order, so "position" indexes musicArray directly.
     */
    private fun bulidMediaItems(): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        for (m in musicArray) {
            val uri = m.data?.let { Uri.parse(it) }
            val metadataBuilder = MediaMetadata.Builder()
            metadataBuilder.setArtist(m.artistName)
            metadataBuilder.setTitle(m.title)
            metadataBuilder.setArtworkUri(Uri.parse(m.artwork))
            val metadata = metadataBuilder.build()
            // A track without a path gets no playback source
            val mediaItem = MediaItem.Builder()
                .setMediaId("")
                .setUri(uri)
                .setMediaMetadata(metadata)
                .build()
            mediaItems.add(mediaItem)
        }
        return mediaItems
    }

    companion object {
        /**
         * Shared by the notification manager builder, so every notification the service posts uses
         * this id.
         */
        const val NOTIFICATION_ID: Int = 111
        const val channelId: String = "AudioPlayer"
        const val TAG: String = "TAG"
        private const val TIME_UNSET: Long = -9223372036854775807L
    }
}

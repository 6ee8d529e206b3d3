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
import checks.Conditions
import collect.FixedList
import com.google.android.gms.internal.ads.l8_2
import datasource.ContextBitmapLoader
import app.music.Music
import java.util.Collections
import media.AudioSettings
import media.ClippingSettings
import media.ClippingSettingsBuilder
import media.DrmSettings
import media.DrmSettingsBuilder
import media.LiveSettings
import media.MediaDetails
import media.MediaEntry
import media.MetadataBuilder
import media.RequestInfo
import media.SourceSettings
import player.LocalBinder
import player.MusicServiceHolder
import notification.NotificationController
import playback.ExoPlayerWrapper
import playback.PlayerBuilder
import session.CacheBitmapLoader
import session.PlayerSession
import util.PlatformUtil

class MusicService : Service() {

    private var localPlayer: ExoPlayerWrapper? = null
    private var notificationManager: NotificationController? = null

    private var isStarted: Boolean = false

    private var mediaSession: PlayerSession? = null
    private var musicArray = ArrayList<Music>()

    private val binder = LocalBinder(this)
    private val notificationListener: l8_2 =
        l8_2(1, this)
    private val notSessionCallback: MusicServiceHolder =
        MusicServiceHolder(this)

    override fun onCreate() {
        super.onCreate()

        isStarted = false
        val playerBuilder = PlayerBuilder(this)
        // The builder is single-use. The state check throws if it has already built a player, and
        // the flag is set before building so a second build also fails.
        Conditions.checkState(!playerBuilder.buildCalled)
        playerBuilder.buildCalled = true
        localPlayer = ExoPlayerWrapper(playerBuilder)

        val audioAttributes = AudioSettings(2, 0, 1, 1, 0)

        localPlayer?.setAudioAttributes(audioAttributes, true)

        val setNotificationListener = notificationListener
        val setMediaSessionCallback = notSessionCallback
        val setMediaObjectFactory = MusicServiceHolder()
        setMediaObjectFactory.service = this

        // Notification channels exist only from API 26, so older versions post without one. On 26
        // and later the channel must exist before the controller posts under channelId.
        if (PlatformUtil.sdkInt >= 26) {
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
        val manager = NotificationController(
            this,
            channelId,
            NOTIFICATION_ID,
            setNotificationListener,
            setMediaSessionCallback,
            setMediaObjectFactory,
            R.drawable.ic_smalliconcopy,
            R.drawable.exo_notification_play,
            R.drawable.exo_notification_pause,
            R.drawable.exo_notification_stop,
            R.drawable.exo_notification_rewind,
            R.drawable.exo_notification_fastforward,
            R.drawable.exo_notification_previous,
            R.drawable.exo_notification_next,
        )
        notificationManager = manager

        // Each option refreshes the notification only when its value changes.
        if (!manager.usePreviousAction) {
            manager.usePreviousAction = true
            manager.invalidate()
        }
        notificationManager?.apply { if (!useNextAction) { useNextAction = true; invalidate() } }
        notificationManager?.apply { if (!usePlayPauseActions) { usePlayPauseActions = true; invalidate() } }
        notificationManager?.apply { if (useStopAction) { useStopAction = false; invalidate() } }
        notificationManager?.apply { if (!usePreviousActionInCompactView) { usePreviousActionInCompactView = true; invalidate() } }
        notificationManager?.apply { if (!useNextActionInCompactView) { useNextActionInCompactView = true; invalidate() } }
        notificationManager?.apply { if (useFastForwardAction) { useFastForwardAction = false; invalidate() } }
        notificationManager?.apply { if (useRewindAction) { useRewindAction = false; invalidate() } }
        notificationManager?.apply { if (useChronometer) { useChronometer = false; invalidate() } }
        notificationManager?.apply { if (visibility != 1) { visibility = 1; invalidate() } }

        // localPlayer was assigned earlier in this method, so this assertion cannot fail here.
        val sessionPlayer = localPlayer!!
        val sessionCallback = SessionCallback(10)
        // The session needs a player that can advertise a session, and this check throws
        // otherwise.
        Conditions.checkArgument(sessionPlayer.canAdvertiseSession())
        val bitmapLoader = CacheBitmapLoader(ContextBitmapLoader(this))
        val session = PlayerSession(
            this,
            "",
            sessionPlayer,
            FixedList.EMPTY,
            sessionCallback,
            Bundle.EMPTY,
            bitmapLoader,
            true,
            true
        )
        mediaSession = session

        // Hand the session token over to the notification
        val token = session.impl.legacyStub.sessionCompat.sessionImpl.token
        // A null token leaves the notification's current token in place, and an equal token skips
        // the refresh.
        if (token != null) {
            notificationManager?.apply {
                if (!PlatformUtil.areEqual(mediaSessionToken, token)) {
                    mediaSessionToken = token
                    invalidate()
                }
            }
        }
        // The player is attached last, after every option and the token are set.
        notificationManager?.setPlayer(localPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runtime failures during teardown are logged rather than thrown out of onDestroy.
        try {
            // Playback is stopped before the player is released, and the notification drops the
            // released player right after.
            localPlayer?.stop()
            localPlayer?.release()
            notificationManager?.setPlayer(null)
            mediaSession?.let { session ->
                try {
                    // The session is unregistered by id under the shared lock, then released.
                    // Failures here are ignored so the foreground cleanup below still runs.
                    synchronized(PlayerSession.lock) {
                        PlayerSession.sessionsById.remove(session.impl.id)
                    }
                    session.impl.release()
                } catch (e: Exception) {
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                androidx.emoji2.text.b0_2.w(this@MusicService)
            } else {
                // Below API 24 the boolean form is used, and true also removes the notification.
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
        // The "array" extra is required on every start command, because a null intent or a missing
        // extra makes this cast throw. Each command replaces the whole queue.
        musicArray = intent?.getParcelableArrayListExtra<Music>("array") as ArrayList<Music>
        // Position defaults to 0 when the extra is absent, and it is null only when the intent
        // itself is null.
        val position = intent?.getIntExtra("position", 0)

        // "start" loads the queue at the given index from 0 ms and starts playback. Any other
        // action swaps in the new queue at the given index but keeps the current position in
        // milliseconds, without preparing or changing the play state.
        if (intent?.action == "start") {
            val mediaItems = bulidMediaItems()
            localPlayer?.setMediaItems(position ?: 0, 0L, mediaItems)
            localPlayer?.prepare()
            localPlayer?.setPlayWhenReady(true)
        } else {
            localPlayer?.let { it ->
                val whereAt = it.currentPositionMs()
                if (position != null) {
                    localPlayer?.setMediaItems(position, whereAt, bulidMediaItems())
                }
            }
        }
        isStarted = true
        // Not sticky: if the process is killed, the service is not restarted until a new start
        // command arrives.
        return START_NOT_STICKY
    }

    private fun bulidMediaItems(): ArrayList<MediaEntry> {
        val mediaItems = ArrayList<MediaEntry>()
        // One entry is built per track in list order, so the "position" extra points to the same
        // track in both lists.
        for (m in musicArray) {
            val clipping = ClippingSettingsBuilder()
            val drm = DrmSettingsBuilder()
            val subtitles = FixedList.EMPTY
            val requestInfo = RequestInfo.EMPTY
            val uri = m.path?.let { Uri.parse(it) }
            val metadataBuilder = MetadataBuilder()
            metadataBuilder.artist = m.artistName
            metadataBuilder.title = m.title
            metadataBuilder.artworkUri = Uri.parse(m.artwork)
            val metadata = MediaDetails(metadataBuilder)
            val licenseUri = drm.licenseUri
            val scheme = drm.schemeUuid
            // A DRM license URI is valid only together with a scheme UUID, and the check throws
            // otherwise.
            Conditions.checkState(licenseUri == null || scheme != null)
            // A track without a path gets no playback source
            val source = if (uri != null) {
                SourceSettings(
                    uri,
                    null,
                    if (scheme != null) DrmSettings(drm) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    subtitles,
                    null,
                    TIME_UNSET
                )
            } else {
                null
            }
            val mediaItem = MediaEntry(
                "",
                ClippingSettings(clipping),
                source,
                LiveSettings(TIME_UNSET, TIME_UNSET, TIME_UNSET, -Float.MAX_VALUE, -Float.MAX_VALUE),
                metadata,
                requestInfo
            )
            mediaItems.add(mediaItem)
        }
        return mediaItems
    }

    companion object {
        const val NOTIFICATION_ID: Int = 111
        const val channelId: String = "AudioPlayer"
        const val TAG: String = "TAG"
        /**
         * This equals Long.MIN_VALUE + 1, which is -(2^63 - 1) = -9223372036854775807.
         */
        private const val TIME_UNSET: Long = -9223372036854775807L
    }
}

package com.lanmetra.esv.audio

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.lanmetra.esv.R
import com.lanmetra.esv.audio.playback.AudioBibleControlDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds and keeps the audio playback notification. Most of the notification logic is handled by
 * [PlayerNotificationManager]; this class wires it up to the media session and supplies the
 * notification content.
 */
class AudioNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    private val serviceJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope; IO dispatcher because
     * Glide's submit().get() blocks until the bitmap is ready.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    private val notificationManager: PlayerNotificationManager
    /**
     * Cached large icon, shared by every notification refresh; stays null until the first
     * background load finishes.
     */
    var bitmap : Bitmap? = null

    init {
        // Controller over the same session, so title, text and content intent always reflect the
        // session's current metadata.
        val mediaController = MediaControllerCompat(context, sessionToken)

        val builder = PlayerNotificationManager.Builder(
            context, AUDIO_NOTIFICATION_ID, AUDIO_CHANNEL_ID,
            DescriptionAdapter(mediaController)
        )

        notificationManager = builder
            .setChannelNameResourceId(R.string.audio_notification_channel)
            .setChannelDescriptionResourceId(R.string.audio_notification_channel_description)
            .setSmallIconResourceId(R.drawable.logo_icon)
            .setNotificationListener(notificationListener)
            .build()

        // Use our custom action dispatcher for play/pause actions and seeking
        notificationManager.setControlDispatcher(AudioBibleControlDispatcher(mediaController.transportControls))

        // Session token is used to supply the control actions and the metadata for the given audio track
        notificationManager.setMediaSessionToken(sessionToken)
    }

    /** Hides the notification. */
    fun hideNotification() {
        // Detaching the player makes PlayerNotificationManager cancel the notification; passing a
        // player again brings it back.
        notificationManager.setPlayer(null)
    }

    /** Show (real notification logic is done by [PlayerNotificationManager]). */
    fun showNotificationForPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /** Refreshes the notification contents. */
    fun updateNotification() {
        // Rebuilds the notification with the current session metadata, e.g. after the track
        // changes.
        notificationManager.invalidate()
    }

    /**
     * Custom implementation of [PlayerNotificationManager.MediaDescriptionAdapter]. Mostly here to
     * simplify getting useful data out of [android.support.v4.media.MediaMetadataCompat]s.
     */
    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) : PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * String template turns a missing title into the text "null" rather than failing; metadata
         * itself must already be set on the session.
         */
        override fun getCurrentContentTitle(player: Player) = "${controller.metadata.description.title}"

        override fun createCurrentContentIntent(player: Player) = controller.sessionActivity

        override fun getCurrentContentText(player: Player) = "${controller.metadata.description.subtitle}"

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // Returns null until the logo has been loaded in the background
            if (bitmap == null) {
                // Until the load completes, each refresh that sees a null bitmap launches another
                // load.
                serviceScope.launch {
                    val bitmapLoaded = Glide.with(context).asBitmap()
                        .load(R.drawable.logo_icon).submit(NOTIFICATION_LARGE_ICON_SIZE, NOTIFICATION_LARGE_ICON_SIZE).get()
                    bitmap = bitmapLoaded

                    // Delivers the icon asynchronously so the notification updates once loaded;
                    // the loaded value is non-null here.
                    callback.onBitmap(bitmap!!)
                }
            }

            return bitmap
        }
    }
}

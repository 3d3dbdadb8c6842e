/*
 * Robolectric shadows that link framework MediaSession and MediaController objects within one
 * process. Sessions that set a callback and every constructed controller are kept in two companion
 * lists shared by all three shadows. Metadata and extras a session sets are pushed to the
 * controllers with its token, and transport commands find the session with their controller's
 * token and call its hidden dispatch methods. Nothing in these shadows removes an entry from
 * either list.
 */
package com.lanmetra.esv.ui

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Bundle
import android.os.Handler
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Under Robolectric a framework [MediaController] never reaches its [MediaSession]: transport
 * controls go nowhere and the session's extras never come back. These shadows join the two in the
 * process, as the system's session service does: a command is dispatched to the session as if a
 * controller of this app had sent it, and the metadata and extras a session sets reach its controllers'
 * callbacks. Use with `@Config(shadows = [LinkedMediaSession::class, LinkedMediaController::class,
 * LinkedTransportControls::class])`.
 */
@Implements(MediaSession::class)
class LinkedMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession

    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        // @Direct reaches the real MediaSession code, so the framework still stores the callback;
        // the shadow only adds the registration.
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
        // Only sessions that set a callback are listed, and dispatch takes the last listed for a
        // token, so a session that sets its callback again is found by its newest entry.
        sessions += session
    }

    @Implementation
    protected fun setExtras(extras: Bundle?) {
        reflector(SessionReflector::class.java, session).setExtras(extras)
        // Each matching controller's shadow stores the extras, so the controller returns them when
        // asked, and then each registered callback is told.
        linkedControllers().forEach { shadow ->
            shadow.setExtras(extras)
            shadow.callbacks.forEach { it.onExtrasChanged(extras) }
        }
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        reflector(SessionReflector::class.java, session).setMetadata(metadata)
        linkedControllers().forEach { shadow ->
            shadow.setMetadata(metadata)
            shadow.callbacks.forEach { it.onMetadataChanged(metadata) }
        }
    }

    /**
     * Matched by session token, the same token each controller is built from.
     */
    private fun linkedControllers() = controllers.filter { it.sessionToken == session.sessionToken }
        .map { Shadow.extract<ShadowMediaController>(it) }

    @ForType(MediaSession::class)
    private interface SessionReflector {
        @Direct
        fun setMetadata(metadata: MediaMetadata?)

        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)

        @Direct
        fun setExtras(extras: Bundle?)
    }

    companion object {
        internal val sessions = mutableListOf<MediaSession>()
        internal val controllers = mutableListOf<MediaController>()
    }
}

/** Keeps each controller so the session it was made for can reach it. */
@Implements(MediaController::class)
class LinkedMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    /**
     * Runs the shadow's own constructor first, then records the real controller so its session can
     * find it by token.
     */
    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        LinkedMediaSession.controllers += controller
    }
}

/** Sends each command to the session of the controller, on the session's handler. */
@Implements(MediaController.TransportControls::class)
class LinkedTransportControls {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    private fun dispatch(name: String, vararg args: Any?) {
        // TransportControls is an inner class of MediaController; its synthetic this$0 field holds
        // the outer controller, read by reflection.
        val controller = controls.javaClass.getDeclaredField("this$0")
            .apply { isAccessible = true }.get(controls) as MediaController
        // last throws NoSuchElementException when no session with this token has set a callback.
        val session = LinkedMediaSession.sessions.last { it.sessionToken == controller.sessionToken }
        // The caller is described as this app's own package, process id and user id.
        val caller = RemoteUserInfo(ApplicationProvider.getApplicationContext<Context>().packageName, Process.myPid(), Process.myUid())
        // The hidden method is found by name alone, so the name must not be overloaded in
        // MediaSession; the caller goes first, then the command's arguments in order.
        MediaSession::class.java.declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(session, caller, *args)
    }

    @Implementation
    fun play() = dispatch("dispatchPlay")

    @Implementation
    fun pause() = dispatch("dispatchPause")

    @Implementation
    fun stop() = dispatch("dispatchStop")

    @Implementation
    fun skipToNext() = dispatch("dispatchNext")

    @Implementation
    fun skipToPrevious() = dispatch("dispatchPrevious")

    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) = dispatch("dispatchPlayFromMediaId", mediaId, extras)

    @Implementation
    fun setPlaybackSpeed(speed: Float) = dispatch("dispatchSetPlaybackSpeed", speed)
}

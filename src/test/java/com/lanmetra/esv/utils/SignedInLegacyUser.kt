/*
 * A JUnit rule that starts StubServer before each test, points BaseUrls.SERVER_PROPERTY at it,
 * logs in through SkyhookService and stores the returned userAuth with updateUser. after() undoes
 * those steps in reverse order. waitFor polls a condition while pumping Robolectric's main looper.
 */
package com.lanmetra.esv.utils

import android.os.Looper
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.models.login.UserLogin
import com.lanmetra.esv.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server with the app pointed at it, and its seed reader signed in where the legacy
 * screens and tasks read the token (the legacy user row); signed out and stopped after the test.
 */
class SignedInLegacyUser : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
        val service = SkyhookService.create(SkyhookService.createClient(DownloadProgressObserver()) { null })
        // Blocks until the login answers; if the login throws, before() fails and the test does
        // not run.
        val login = runBlocking { service.login(UserLogin("reader@example.com", "placeholder-password")) }
        DatabaseClient.instance.updateUser(login.userAuth)
    }

    override fun after() {
        DatabaseClient.instance.updateUser("")
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [condition] holds, for work finishing on other threads (10 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A wall-clock deadline. The condition is checked before each pump, so one that is already
        // true returns at once, and polls are 20 ms apart.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

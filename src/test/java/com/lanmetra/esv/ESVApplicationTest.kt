/*
 * Checks under Robolectric that the manifest's application class starts, exposes itself through
 * its static context, has built its Hilt component and has set a positive screen density.
 */
package com.lanmetra.esv

import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESVApplicationTest {

    @Test
    fun startsFromTheManifestWithItsHiltComponent() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is ESVApplication)
        assertSame(app, ESVApplication.getContext())
        // The cast succeeds only for an application class that Hilt has generated a component
        // manager for.
        assertTrue((app as GeneratedComponentManagerHolder).componentManager().generatedComponent() != null)
        assertTrue(ESVApplication.densityDpi > 0)
    }
}

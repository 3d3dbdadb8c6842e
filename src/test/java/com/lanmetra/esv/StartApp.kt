/*
 * Drives a StartedApp rule through the first-run flow and saves each settled screen as a PNG. Each
 * capture draws the window's decor view into a bitmap. Paused looper mode runs the main looper
 * only when the test advances it, and native graphics mode makes the canvas render real pixels.
 */
package com.lanmetra.esv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.lanmetra.esv.ui.StartedApp
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The app's start (README, "Start the app"): `mvn -B test -Dtest=StartApp` starts the app on the
 * stand-in server, lets the first-run screens settle and draws them into
 * `target/screen-first-run.png`, then leaves the tutorial and draws the Bible screen into
 * `target/screen.png`. Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val app = StartedApp()

    @Test
    fun start() {
        app.launch()
        // The splash waits in real time, so the clock moves on with it until the tutorial shows.
        app.waitForDestination(R.id.tutorialFragment)
        app.idle(seconds = 1)
        draw(File("target/screen-first-run.png"))
        // The first run ends on the tutorial; leaving it as a user does shows the Bible screen.
        app.activity.findViewById<View>(R.id.top_cancel_button).performClick()
        app.waitForDestination(R.id.bibleFragment)
        app.idle(seconds = 1)
        draw(File("target/screen.png"))
    }

    private fun draw(png: File) {
        val activity = app.activity
        val root = activity.window.decorView
        // A decor view that has not been laid out has width 0, and a 0-width bitmap cannot be
        // created. It is therefore measured and laid out to the full display first; at the
        // configured 411x891 dp and xhdpi, that is 822x1782 pixels.
        if (root.width == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen: ${png.absolutePath}")
    }
}

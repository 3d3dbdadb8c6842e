/*
 * Opens outside destinations for the ESV tab: a web page, the app's store listing, or a prefilled
 * feedback email. Each method takes the caller's Context, builds an Intent and starts it at once,
 * returning nothing. The class holds no state besides three constant address strings that the
 * fragment reads.
 */
package com.lanmetra.esv.ui.esvtab

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel

class EsvViewModel : ViewModel() {

    val ESV_ORG_URL = "http://www.site.example"
    val TELVEBEX_ORG_URL = "http://www.publisher.example"
    val HELP_URL = "https://www.site.example/help/"

    /**
     * Browser functions
     */

    fun launchBrowser(context: Context, urlString: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        context.startActivity(browserIntent)
    }

    fun launchRateBrowser(context: Context) {
        // The store listing is keyed by the running app's own package name, so no fixed id is
        // needed.
        val marketUri = Uri.parse("market://details?id=${context.packageName}")
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
            // The store screen opens in a separate new task and is kept out of the history once
            // the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        }

        try {
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            val webUri = Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
            context.startActivity(Intent(Intent.ACTION_VIEW, webUri))
        }
    }

    fun launchFeedback(context: Context) {
        
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val version = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        val density = context.resources.displayMetrics.densityDpi
        
        // trimIndent drops the blank first and last lines and the shared indent, leaving two empty
        // lines before DEVICE INFO.
        val deviceInfo = """
                    
                    
                    DEVICE INFO
                    Manufacturer: $manufacturer
                    Model: $model
                    Android Version: $version (API $apiLevel)
                    App Version: 4.2.3 (344)
                    Screen Density: $density
                """.trimIndent()
        
        // SENDTO with mailto data matches only apps that handle email addresses. Recipient,
        // subject and body go in as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Explicitly set data scheme
            putExtra(Intent.EXTRA_EMAIL, arrayOf("service@publisher.example"))
            putExtra(Intent.EXTRA_SUBJECT, "ESV Android Feedback")
            putExtra(Intent.EXTRA_TEXT, deviceInfo)
        }

        // The chooser asks the user to pick an email app each time instead of using a saved
        // default.
        context.startActivity(Intent.createChooser(intent, "Send Feedback"))
    }
}

/*
 * Hands plain text to other apps through an ACTION_SEND intent wrapped in the system chooser.
 */
package com.lanmetra.esv.ui.utils

import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet for [text] (plain text). Started with FLAG_ACTIVITY_NEW_TASK, so
 * the application context may call it.
 */
fun Context.launchShareSheet(text: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // Going through createChooser shows the app picker every time instead of a saved default. A
    // null title leaves the system's default heading.
    startActivity(Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

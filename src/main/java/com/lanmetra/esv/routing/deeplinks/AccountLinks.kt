/*
 * Sends a view intent for the sign-up page and leaves the choice of browser to the system.
 */
package com.lanmetra.esv.routing.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the account sign-up page in the browser (the page the library's "Create Account" card
 * opens). Started as a new task, so any context may call it.
 */
fun Context.navigateToCreateAccount() {
    // If no installed app can view the link, startActivity throws ActivityNotFoundException.
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://my.publisher.example/account/register/"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

// Stand-in for the app's analytics service (the event-logging backend behind com.lanmetra.esv.analytics), which can't be had here: each event is written to logcat under the tag "Analytics" and nothing is sent.
package com.lanmetra.esv.analytics

import android.util.Log

/**
 * Where the app reports what the reader does. Each call logs one event with its parameters.
 */
object Analytics {
    fun logShowAccountBenefits() = log("show_account_benefits")

    fun logCreateAccountButtonTap(context: CreateAccountContext) =
        log("create_account_button_tap", "context" to context.name)

    private fun log(event: String, vararg params: Pair<String, String>) {
        Log.i("Analytics", (listOf(event) + params.map { (k, v) -> "$k=$v" }).joinToString(" "))
    }
}

/** Where the reader tapped "Create account". */
enum class CreateAccountContext {
    AccountBenefits
}

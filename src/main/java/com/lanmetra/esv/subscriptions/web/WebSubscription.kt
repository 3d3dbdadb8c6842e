/*
 * Holds whether a web subscription exists and its management URL.
 */
package com.lanmetra.esv.subscriptions.web

data class WebSubscription(
    val hasSubscription: Boolean,
    val managementUrl: String
)

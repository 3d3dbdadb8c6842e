package com.lanmetra.esv.remote.models.websubscription

/**
 * Whether the user has a subscription bought on the web, and where it is managed.
 */
data class WebSubscriptionResponse(
    val hasSubscription: Boolean,
    val managementUrl: String,
)

/*
 * The navigation graphs the app can route to.
 */
package com.lanmetra.esv.routing.graphs

/**
 * The app's navigation graphs, looked up as resources through [NavGraphRouter].
 */
enum class NavGraph {
    Main,
    Library
}

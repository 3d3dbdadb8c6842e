/*
 * Lets callers pick a graph without knowing its resource id.
 */
package com.lanmetra.esv.routing.graphs

/**
 * Maps a [NavGraph] to its navigation resource id.
 */
interface NavGraphRouter {
    fun getGraphResource(graph: NavGraph): Int
}

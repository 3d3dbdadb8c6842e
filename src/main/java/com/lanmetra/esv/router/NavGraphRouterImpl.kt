/*
 * Maps each NavGraph to the navigation resource it inflates; the when has no else, so every new
 * NavGraph value needs its own branch here.
 */
package com.lanmetra.esv.router

import com.lanmetra.esv.R
import com.lanmetra.esv.routing.graphs.NavGraph
import com.lanmetra.esv.routing.graphs.NavGraphRouter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavGraphRouterImpl @Inject constructor() : NavGraphRouter {
    override fun getGraphResource(graph: NavGraph): Int {
        return when (graph) {
            NavGraph.Main -> R.navigation.nav_graph
            NavGraph.Library -> R.navigation.nav_graph_library
        }
    }
}

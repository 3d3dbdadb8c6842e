/*
 * Pairs an integer id with a JSON string, with defaults for both.
 */
package com.lanmetra.esv.ui.library.library

class ContainerListJSON(var id: Int = -1, var json: String = "")

/*
 * Reads a whole text asset into a string.
 */
package com.lanmetra.esv.utils

import android.content.Context
import java.io.IOException

/** The text of the asset at [path], or null when it cannot be read. */
fun Context.getStringFromAssets(path: String): String? =
    try {
        // use closes the stream even when reading throws.
        assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        // Only IOException becomes null, which includes a missing path. Other exceptions still
        // propagate.
        null
    }

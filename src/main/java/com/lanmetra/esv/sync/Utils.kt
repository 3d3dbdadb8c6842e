/*
 * Reads a whole stream into one string; readLine strips line breaks, so the lines are joined with
 * no separator.
 */
package com.lanmetra.esv.sync

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

fun readStream(`in`: InputStream): String {
    val stream = BufferedReader(InputStreamReader(`in`))
    val response = StringBuilder()
    var inputStr: String?
    while (stream.readLine().also { inputStr = it } != null) response.append(inputStr)
    return response.toString()
}

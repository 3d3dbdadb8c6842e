package com.lanmetra.esv.library.work

import java.io.File
import java.io.InputStream

/**
 * Overwrites the file from the start; the stream is read to its end but left open for the caller
 * to close.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
  outputStream().use { inputStream.copyTo(it) }
}

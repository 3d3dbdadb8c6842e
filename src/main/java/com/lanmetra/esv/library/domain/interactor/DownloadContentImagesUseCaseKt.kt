/*
 * Writes the whole input stream into this file, truncating it, and closes the output stream.
 */
@file:JvmName("DownloadContentImagesUseCaseKt")

package com.lanmetra.esv.library.domain.interactor

import java.io.File
import java.io.InputStream

internal fun File.copyInputStreamToFile(inputStream: InputStream) {
  this.outputStream().use { fileOut ->
    inputStream.copyTo(fileOut)
  }
}

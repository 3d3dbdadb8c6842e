/*
 * Single-method interface that opens an image URL as a nullable InputStream.
 */
package com.lanmetra.esv.library.work

import java.io.InputStream

fun interface ImageDownloader {
  fun openConnection(imageUrl: String): InputStream?
}

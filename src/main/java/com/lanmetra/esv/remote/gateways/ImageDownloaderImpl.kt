/*
 * Fetches an image URL synchronously with the injected client and returns its body stream, or null
 * on an error status.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.di.GenericOkHttpClient
import com.lanmetra.esv.library.work.ImageDownloader
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloaderImpl @Inject constructor(@GenericOkHttpClient private val client: OkHttpClient) : ImageDownloader {
    override fun openConnection(imageUrl: String): InputStream? {
        val request = Request.Builder().url(imageUrl).build()
        // Blocks the caller; network failures throw.
        val response = client.newCall(request).execute()
        // An error status carries no image, so there is nothing to save.
        if (!response.isSuccessful) {
            response.close()
            return null
        }
        // Caller must close this stream to free the response.
        return response.body?.byteStream()
    }
}

package com.lanmetra.esv.library.data

import java.io.InputStream

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloader @Inject constructor() {

    fun openConnection(imageUrl: String): InputStream? {
        val request = Request.Builder()
            .url(imageUrl)
            .build()

        val client = OkHttpClient.Builder().build()

        // Runs the request synchronously on the calling thread; a successful response is not closed
        // here, so the caller owns the returned stream and must close it.
        val response = client.newCall(request).execute()

        // An error status carries no image, so there is nothing to save.
        if (!response.isSuccessful) {
            response.close()
            return null
        }

        return response.body?.byteStream()
    }
}

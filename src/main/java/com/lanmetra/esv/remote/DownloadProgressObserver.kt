/*
 * Wraps every answer body in a counting source that writes to one StateFlow, so observers see a
 * running byte count. Because every call writes the same flow, its value belongs to whichever
 * answer was read most recently.
 */
package com.lanmetra.esv.remote

import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.domain.ProgressType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Counts the bytes of the server's answers as they are read, for a download's progress. It is an
 * interceptor of the Skyhook client, shared by every call: [bytesDownloaded] tells the bytes read
 * so far of the answer being read, then Complete once it is read whole, or Error.
 */
class DownloadProgressObserver : Interceptor {
    /**
     * A StateFlow keeps only the latest status, so a slow collector skips the ones in between.
     */
    private val progress = MutableStateFlow<ProgressStatus>(NOTHING_READ)

    val bytesDownloaded: Flow<ProgressStatus> = progress.asStateFlow()

    /** Back to no bytes read, so the next download does not start from this one's count. */
    fun reset() {
        progress.value = NOTHING_READ
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // An answer without a body passes through unchanged.
        val body = response.body ?: return response
        return response.newBuilder().body(CountingBody(body)).build()
    }

    private inner class CountingBody(private val body: ResponseBody) : ResponseBody() {
        /**
         * Lazy, so body.source() is wrapped only once and each source() call returns the same
         * reader, which keeps one running total per answer.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var total = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = try {
                        super.read(sink, byteCount)
                    } catch (e: Exception) {
                        progress.value = ProgressStatus.Error(e.message ?: e.toString())
                        // The error is still thrown, so the reader fails just as it would without
                        // counting.
                        throw e
                    }
                    // Example: reads of 8192 and then 1000 bytes give InProgress(8192), then
                    // InProgress(9192); the end-of-data -1 then gives Complete.
                    if (read == -1L) {
                        progress.value = ProgressStatus.Complete
                    } else {
                        total += read
                        progress.value = ProgressStatus.InProgress(total, ProgressType.Bytes)
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        /**
         * Passed through unchanged, so a length of -1 still means unknown to readers.
         */
        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }

    private companion object {
        val NOTHING_READ = ProgressStatus.InProgress(0L, ProgressType.Bytes)
    }
}

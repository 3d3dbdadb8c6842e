package com.lanmetra.esv.data.work

import androidx.work.WorkManager
import javax.inject.Inject

/**
 * Enqueues a background job to download the images for a content piece.
 */
class DownloadContentImagesUseCase @Inject constructor(
    private val workManager: WorkManager
) {

    /**
     * Each call enqueues a new, separate request, so calling twice for the same content schedules
     * two downloads.
     */
    fun execute(contentId: String, contentTitle: String) {
        val request = ContentImageDownloadWorker.createRequest(contentId, contentTitle)
        workManager.enqueue(request)
    }
}

/*
 * Downloads a library item's study content while emitting progress, then stores its notes and
 * resources and can also fetch images. The remote status flow is collected in a coroutine under a
 * separate Job. The outer flow joins that job, so storing starts only after the remote flow ends
 * the job with Complete, Error or an exception. Progress runs from 0 to 90% while downloading,
 * reaches 95% after notes are inserted, then ends with Complete. Exceptions from downloading or
 * storing are turned into an Error status whose message depends on the exception type.
 */
package com.lanmetra.esv.library.domain.interactor

import com.telvebex.logging.CedarLog
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.DownloadStatus
import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.domain.ProgressType
import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import retrofit2.HttpException

class DownloadStudyContentUseCase @Inject constructor(
    internal val libraryRemoteDataSource: LibraryRemoteDataSource,
    private val libraryRepo: LibraryRepository,
    private val downloadContentImages: DownloadContentImagesUseCase,
    private val crashReporter: CrashReporter

) {

    /**
     * Each run first emits 0%, and failures end the flow with an Error status rather than throwing
     * to the collector.
     */
    suspend operator fun invoke(forLibraryItem: LibraryItem, shouldDownloadImages: Boolean): Flow<ProgressStatus> = channelFlow {
        crashReporter.logBreadcrumb("Downloading ${forLibraryItem.slug}")
        try {
            send(ProgressStatus.InProgress(0L, ProgressType.Percentage))
            var studyContent: List<LibraryContent> = listOf()

            // The download runs in its own job, which is completed once the remote flow reports an end state.
            val downloadJob = Job()
            // The collecting coroutine sets these two flags, and they are read only after the join
            // below.
            var downloadFailed = false
            var downloadException: Exception? = null
            CoroutineScope(this.coroutineContext + downloadJob).launch {
                try {
                // Downloading progress is scaled to 90% with integer division, so a reported 50
                // becomes 45 and 33 becomes 29.
                libraryRemoteDataSource.getLibraryStudyContent(forLibraryItem)
                    .collect { downloadStatus ->
                        when (downloadStatus) {
                            is DownloadStatus.Error -> {
                                // This Error stops the steps below once the download job ends.
                                downloadFailed = true
                                // This error carries a blank message; the messages in the outer
                                // catch apply only to thrown exceptions.
                                send(ProgressStatus.Error(""))
                                downloadJob.complete()
                            }

                            // Downloading covers the first 90% of the overall progress.
                            is DownloadStatus.Downloading ->
                                send(
                                    ProgressStatus.InProgress(
                                        downloadStatus.progress * 90 / 100,
                                        ProgressType.Percentage
                                    )
                                )

                            is DownloadStatus.Complete -> {
                                // Only a Complete status fills studyContent.
                                studyContent = downloadStatus.result
                                downloadJob.complete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The exception is stored and the job completed so that the join returns. It
                    // is then rethrown below and reported through the outer catch.
                    downloadException = e
                    downloadJob.complete()
                }
            }
            downloadJob.join()
            downloadException?.let { throw it }
            // After a reported Error nothing is stored, and no Complete is sent.
            if (downloadFailed) return@channelFlow

            val notes = mutableListOf<LibraryItemNote>()
            val resources = mutableListOf<LibraryItemResource>()

            // Content of any other LibraryContent type is dropped.
            studyContent.forEach { item ->
                when (item) {
                    is LibraryItemNote -> {
                        notes.add(item)
                    }
                    is LibraryItemResource -> {
                        resources.add(item)
                    }
                }
            }
            libraryRepo.insertNotes(forLibraryItem.slug, notes)
            send(ProgressStatus.InProgress(95L, ProgressType.Percentage))
            libraryRepo.insertResources(forLibraryItem.slug, resources)

            // Images are fetched before Complete is sent, so Complete also covers the image
            // download when one is requested.
            if (shouldDownloadImages) downloadContentImages(forLibraryItem)
            send(ProgressStatus.Complete)

        } catch (e: Exception) {
            CedarLog.exception(e)
            // An HttpException gets a login hint, and any other exception gets a generic message.
            val message = if (e is HttpException) {
                "Unable to download content. Are you logged in?"
            } else {
                "An error occurred downloading study content."
            }
            send(ProgressStatus.Error(message))
        }
    }
}

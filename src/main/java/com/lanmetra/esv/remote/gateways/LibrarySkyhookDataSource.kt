/*
 * Fetches library items and study content from the remote service, and reports study content as a
 * flow of download statuses. While the content request runs, a child coroutine reads byte counts
 * from the shared progress observer and turns them into percentages against a size estimate for
 * the item's slug. When the request finishes, the observer job is cancelled. On success the
 * observer is also reset, and the notes and resources are mapped into one list that is sent as
 * Complete; on failure an Error is sent instead.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.DownloadStatus
import com.lanmetra.esv.domain.ProgressStatus
import com.lanmetra.esv.domain.ProgressType
import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.toModels
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * The progress observer is shared state: this class reads its byte counter during a download and
 * resets it after each successful content download.
 */
class LibrarySkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
    internal val downloadProgressObserver: DownloadProgressObserver
) : LibraryRemoteDataSource {

    /**
     * The service is fetched from the provider on every access rather than stored, and true is
     * passed each time.
     */
    internal val skyhookService: SkyhookService
        get() = skyhookProvider.getSkyhookService(true)

    /**
     * apiResult wraps the call so that a failed request comes back as an ApiResult value, and
     * toModels maps the response to domain items.
     */
    override suspend fun getLibraryItems(): ApiResult<List<LibraryItem>> = apiResult {
        skyhookService.getLibraryItems().toModels()
    }

    /**
     * channelFlow lets both the observer coroutine and the request body call send on the same
     * channel, and flowOn moves all of this work onto Dispatchers.IO.
     */
    override suspend fun getLibraryStudyContent(libraryItem: LibraryItem): Flow<DownloadStatus<List<LibraryContent>>> =
        channelFlow<DownloadStatus<List<LibraryContent>>> {
            // Observe download progress in another coroutine
            val progressObserverJob = CoroutineScope(coroutineContext).launch {
                // The estimate is computed once before collecting starts, so every percentage for
                // this item is divided by the same number.
                val downloadSize = getEstimatedDownloadSize(libraryItem)
                downloadProgressObserver.bytesDownloaded
                    .collect { currentDownloadProgress ->
                        when (currentDownloadProgress) {
                            is ProgressStatus.Complete -> Unit
                            is ProgressStatus.Error -> send(DownloadStatus.Error(currentDownloadProgress.message))
                            is ProgressStatus.InProgress -> {
                                // Progress is multiplied by 100 before it is divided. For example,
                                // 930416 bytes of the 1860832 estimate for knowing-the-bible gives
                                // 50. Nothing clamps the result, so a download larger than its
                                // estimate reports more than 100.
                                val percentageComplete = (currentDownloadProgress.progress * 100) / downloadSize
                                send(DownloadStatus.Downloading(percentageComplete, ProgressType.Percentage))
                            }
                        }
                    }
            }

            // Make API request
            when (val result = apiResult { skyhookService.getStudyContent(libraryItem.slug) }) {
                is ApiResult.Success -> {
                    // A missing start ref, end ref or content makes requireNotNull throw inside
                    // the flow. The collector then sees an exception rather than a
                    // DownloadStatus.Error.
                    val libraryItemNotes = result.result.notes.map {
                        // the verse id must be zero padded to length 8
                        val start = requireNotNull(it.start_ref) { "Library item note must have a start ref" }.padStart(8, '0')
                        // padStart adds zeros only on the left and leaves ids of 8 or more
                        // characters unchanged. For example, "1001001" becomes "01001001" before
                        // it is parsed.
                        val end = requireNotNull(it.end_ref) { "Library item note must have an end ref" }.padStart(8, '0')
                        val startRef = BibleRef.fromVerseId(start)
                        val endRef = BibleRef.fromVerseId(end)
                        LibraryItemNote(
                            startRef = startRef,
                            endRef = endRef,
                            content = requireNotNull(it.content) { "Library item note must have content" }
                        )
                    }
                    // The lambda parameter shadows the method's libraryItem, so inside this block
                    // libraryItem means each resource from the response, not the item that was
                    // requested.
                    val libraryItemResources = result.result.resources.map { libraryItem ->
                        LibraryItemResource(
                            slug = requireNotNull(libraryItem.slug) { "Library item resource must have a slug" },
                            group = requireNotNull(libraryItem.group) { "Library item resource must have a group" },
                            name = requireNotNull(libraryItem.name) { "Library item resource must have a name" },
                            resourceType = requireNotNull(libraryItem.resource_type) { "Library item resource must have a resource type" },
                            order = libraryItem.order,
                            content = requireNotNull(libraryItem.content) { "Library item resource must have content" },
                            refs = libraryItem.refs?.map {
                                // the verse id must be zero padded to length 8
                                val start = requireNotNull(it.start_ref) { "Library item resource ref must have a start ref" }.padStart(8, '0')
                                val end = requireNotNull(it.end_ref) { "Library item resource ref must have an end ref" }.padStart(8, '0')
                                val startRef = BibleRef.fromVerseId(start)
                                val endRef = BibleRef.fromVerseId(end)
                                LibraryItemResourceRef(
                                    startRef,
                                    endRef
                                )
                            } ?: emptyList()
                        )
                    }
                    // The observer job is cancelled before reset, so it stops collecting before
                    // the shared counter is cleared for the next download.
                    progressObserverJob.cancel()
                    downloadProgressObserver.reset()
                    // Convert result to [LibraryContent]
                    val studyContent: List<LibraryContent> = libraryItemNotes + libraryItemResources
                    // Notes come before resources in the combined list, because the note list is
                    // added first.
                    send(DownloadStatus.Complete(studyContent))
                }
                is ApiResult.Failure -> {
                    // This failure path cancels the observer job but does not reset the shared
                    // observer, unlike the success path.
                    progressObserverJob.cancel()
                    send(DownloadStatus.Error(result.errorMessage))
                }
            }

        }.flowOn(Dispatchers.IO)

    /**
     * Use this estimated size to calculate the percentage to display in the UI
     */
    internal fun getEstimatedDownloadSize(libraryItem: LibraryItem): Long {
        // A slug with no entry here falls back to 2000000 bytes, so its percentage is only
        // approximate.
        return when (libraryItem.slug) {
            "systematic-theology-study-bible" -> 1195333L
            "creeds-and-confessions-bible" -> 298138L
            "knowing-the-bible" -> 1860832L
            "whitefield-sermons" -> 729111L
            "esv-study-bible" -> 4678329L
            "esv-expository-commentary" -> 8325950L
            "preaching-the-word" -> 15137658L
            "esv-mens-devotional-bible-online" -> 558748L
            "esv-womens-devotional-bible-online" -> 541090L
            "esv-devotional-psalter" -> 88024L
            "esv-prayer-bible" -> 557418L
            "esv-student-study-bible" -> 2782115L
            "mlj-acts" -> 1461580L
            "esv-literary-study-bible" -> 634800L
            "esv-macarthur-study-bible" -> 3636472L
            "esv-global-study-bible" -> 3048948L
            "esv-story-of-redemption-bible" -> 279886L
            "esv-gospel-transformation-bible" -> 1782316L
            "esv-pastors-bible" -> 137082L
            "esv-archaeology-study-bible" -> 2233500L
            else -> 2000000L
        }
    }
}

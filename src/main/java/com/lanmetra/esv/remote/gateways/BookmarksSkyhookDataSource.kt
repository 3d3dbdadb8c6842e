/*
 * Reads, writes and deletes bookmarks through the skyhook service. Both getBookmarks overloads run
 * inside apiResult and map the response to Bookmark models. setBookmark and deleteBookmark switch
 * to the IO dispatcher themselves and have no wrapper, so any exception from the service call
 * propagates to the caller.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkServerMeta
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.mapBookmarkColor
import com.lanmetra.esv.remote.mappers.toBookmarksModels
import com.lanmetra.esv.remote.mappers.toJsonRequestBody
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.toTimestamp
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data source that reads and writes bookmarks through the skyhook service.
 */
class BookmarksSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
) {

    private val skyhook get() = skyhookProvider.getSkyhookService(false)

    suspend fun getBookmarks(): ApiResult<List<Bookmark>> = apiResult {
        skyhook.getBookmarks().toBookmarksModels()
    }

    /**
     * The instant is converted with toTimestamp and passed to the service as its modifiedSince
     * argument.
     */
    suspend fun getBookmarks(modifiedSince: Instant): ApiResult<List<Bookmark>> = apiResult {
        skyhook.getBookmarks(modifiedSince.toTimestamp()).toBookmarksModels()
    }

    /**
     * The returned meta is built from the server's response, not from the argument. Color, verse
     * ref and server id come from the result, and updated_on is parsed into serverUpdatedOn.
     */
    suspend fun setBookmark(bookmark: Bookmark): BookmarkServerMeta = withContext(Dispatchers.IO) {
        skyhook.setBookmark(
            bookmark.toJsonRequestBody()
        ).let { result ->
            BookmarkServerMeta(
                bookmark = Bookmark(
                    color = mapBookmarkColor(result.color),
                    ref = BibleRef.fromVerseId(result.ref),
                    serverId = result.id
                ),
                serverUpdatedOn = TimeHelper.parseZonedTimestamp(result.updated_on)
            )
        }
    }

    /**
     * Returns Unit, and whatever the service call returns is discarded.
     */
    suspend fun deleteBookmark(id: Int) {
        withContext(Dispatchers.IO) {
            skyhook.deleteBookmark(id = id)
        }
    }
}

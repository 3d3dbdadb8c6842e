/*
 * Reads, saves and deletes the user's verse highlights on the Skyhook service and maps replies
 * into Highlight models. The skyhook getter asks the provider for a service on every access. The
 * list read goes through apiResult and yields an ApiResult. setHighlight and deleteHighlight
 * instead switch to the IO dispatcher and return a plain Highlight or nothing, so exceptions from
 * those calls propagate to the caller.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.mapHighlightColor
import com.lanmetra.esv.remote.mappers.toHighlightsModels
import com.lanmetra.esv.remote.mappers.toJsonRequestBody
import com.lanmetra.esv.utils.TimeHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HighlightsSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) {
    private val skyhook: SkyhookService
        get() = skyhookProvider.getSkyhookService(useCache = false)

    suspend fun getHighlights(): ApiResult<List<Highlight>> =
        apiResult { skyhook.getHighlights().toHighlightsModels() }

    suspend fun setHighlight(highlight: Highlight) =
        withContext(Dispatchers.IO) {
            // The reply's color passes through mapHighlightColor and its refs are rebuilt from
            // verse ids. The returned Highlight therefore mirrors what the server stored,
            // including its id and updated_on, rather than the passed-in highlight.
            skyhook.setHighlight(highlight.toJsonRequestBody()).run {
                Highlight(
                    color = mapHighlightColor(color),
                    startRef = BibleRef.fromVerseId(start_ref),
                    endRef = BibleRef.fromVerseId(end_ref),
                    serverId = id,
                    updatedOn = TimeHelper.parseZonedTimestamp(updated_on)
                )
            }
        }

    suspend fun deleteHighlight(id: Int) {
        withContext(Dispatchers.IO) {
            skyhook.deleteHighlight(id)
        }
    }
}

/*
 * Implements HomeVerseRemoteDataSource by reading and replacing the user's single home verse on
 * the Skyhook service. A read goes through apiResult and gives an Option that is empty when the
 * server reports no ref. A change sends a HomeVerseBody on the IO dispatcher and rebuilds the
 * HomeVerse from the server's reply.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.models.homeverse.HomeVerseBody
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.toTimestamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeVerseSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) : HomeVerseRemoteDataSource {
    private val skyhook: SkyhookService get() = skyhookProvider.getSkyhookService(useCache = false)

    override suspend fun getHomeVerse(): ApiResult<Option<HomeVerse>> =
        apiResult {
            skyhook.getHomeVerse().run {
                // No home verse set yet when the server returns no ref
                ref?.let {
                    HomeVerse(
                        ref = BibleRef.fromVerseId(it),
                        updatedOn = TimeHelper.parseZonedTimestamp(updatedOn)
                    )
                }.asOption()
            }
        }

    override suspend fun changeHomeVerse(newVerse: HomeVerse) =
        withContext(Dispatchers.IO) {
            skyhook.changeHomeVerse(
                HomeVerseBody(
                    ref = newVerse.ref.verseId.toInt(),
                    updatedOn = newVerse.updatedOn.toTimestamp()
                )
            ).run {
                HomeVerse(
                    ref = BibleRef.fromVerseId(ref!!),
                    updatedOn = TimeHelper.parseZonedTimestamp(updatedOn)
                )
            }
        }
}

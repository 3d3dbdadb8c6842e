/*
 * Declares remote access to the home verse: fetching it wrapped in ApiResult and Option, and
 * replacing it.
 */
package com.lanmetra.esv.home.data

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.home.domain.model.HomeVerse

interface HomeVerseRemoteDataSource {
    suspend fun getHomeVerse(): ApiResult<Option<HomeVerse>>

    suspend fun changeHomeVerse(newVerse: HomeVerse): HomeVerse
}

/*
 * Reconciles the home verse between local storage and the remote source. It returns quietly if the
 * user is not logged in or the remote request is not a success. Otherwise it reads the first local
 * value as an option and copies whichever side holds a verse to the other. When both hold one,
 * compareAndSync keeps the verse with the later updatedOn. Pushing to remote stores the server's
 * returned verse locally.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource
import com.lanmetra.esv.home.domain.interactor.GetHomeVerseUseCase
import com.lanmetra.esv.home.domain.interactor.SetHomeVerseUseCase
import com.lanmetra.esv.home.domain.model.HomeVerse
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import com.lanmetra.esv.utils.isAfter

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

class SyncHomeVerseUseCase @Inject constructor(
    private val isLoggedIn: IsLoggedInUseCase,
    private val getHomeVerse: GetHomeVerseUseCase,
    private val setHomeVerse: SetHomeVerseUseCase,
    private val remoteSource: HomeVerseRemoteDataSource
) {
    suspend operator fun invoke() {
        if (!isLoggedIn()) return
        val local = getHomeVerse().firstOrNull().asOption()
        val response = remoteSource.getHomeVerse()
        if (response !is ApiResult.Success) return
        val remote = response.result
        // Push or pull whichever side has a verse; when both do, the newer one wins
        when {
            local is Some && remote is Some -> compareAndSync(local.value, remote.value)
            local is Some && remote is None -> updateRemote(local.value)
            // With neither side holding a verse, no branch matches and nothing is written.
            local is None && remote is Some -> updateLocal(remote.value)
        }
    }

    private suspend fun compareAndSync(local: HomeVerse, remote: HomeVerse) {
        // Equal timestamps are not "after", so a tie pulls the remote verse.
        if (local.updatedOn isAfter remote.updatedOn) updateRemote(local) else updateLocal(remote)
    }

    private suspend fun updateLocal(verse: HomeVerse) {
        setHomeVerse(verse)
    }

    private suspend fun updateRemote(verse: HomeVerse) {
        setHomeVerse(remoteSource.changeHomeVerse(verse))
    }
}

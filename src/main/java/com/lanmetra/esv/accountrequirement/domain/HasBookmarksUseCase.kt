/*
 * Emits whether the user has any active bookmarks: true for a non-empty list, false for an empty
 * one.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksFlowUseCase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HasBookmarksUseCase @Inject constructor(
    private val getActiveBookmarks: GetActiveBookmarksFlowUseCase
) {
    operator fun invoke(): Flow<Boolean> {
        return getActiveBookmarks().map { it.isNotEmpty() }
    }
}

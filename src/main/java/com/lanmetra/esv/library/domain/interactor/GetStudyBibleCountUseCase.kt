/*
 * Counts the cached library items that are in the subscription and whose kind is exactly "Study
 * Bibles", returning 0 when the cache is empty.
 */
package com.lanmetra.esv.library.domain.interactor

import com.lanmetra.esv.library.data.LibraryRepository
import javax.inject.Inject

class GetStudyBibleCountUseCase @Inject constructor(
    private val libraryRepo: LibraryRepository
) {
    suspend operator fun invoke(): Int {
        val items = libraryRepo.getCachedLibraryItems()
        return items.count { it.inSubscription && it.kind == "Study Bibles" }
    }
}

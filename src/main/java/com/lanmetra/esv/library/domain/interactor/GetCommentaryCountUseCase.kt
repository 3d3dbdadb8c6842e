/*
 * Counts the cached library items that are in the subscription and whose kind equals "Commentaries
 * & Sermons" exactly.
 */
package com.lanmetra.esv.library.domain.interactor

import com.lanmetra.esv.library.data.LibraryRepository
import javax.inject.Inject

class GetCommentaryCountUseCase @Inject constructor(private val libraryRepo: LibraryRepository) {
    suspend operator fun invoke(): Int = libraryRepo.getCachedLibraryItems().count { item ->
        item.inSubscription && item.kind == "Commentaries & Sermons"
    }
}

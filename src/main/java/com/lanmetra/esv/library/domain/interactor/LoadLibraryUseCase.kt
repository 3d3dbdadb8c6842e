/*
 * Turns the repository's item stream into the visible library list, re-filtering and re-sorting on
 * each emission.
 */
package com.lanmetra.esv.library.domain.interactor

import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadLibraryUseCase @Inject constructor(
        private val libraryRepo: LibraryRepository
){
    operator fun invoke(): Flow<List<LibraryItem>> {

        return libraryRepo.libraryItems.map { libraryItems ->
            libraryItems
                    .filter { it.hasAccess || it.inSubscription }
                    .sortedWith(compareBy({!it.hasAccess}, {it.ranking}))
        }
    }
}

/*
 * One catalog entry; hasAccess, inSubscription and ranking drive the filtering and ordering in
 * LoadLibraryUseCase.
 */
package com.lanmetra.esv.library.domain.model

data class LibraryItem (
        val slug: String,
        val name: String,
        val description: String,
        val kind: String,
        val ranking: Int,
        val coverImageUrl: String,
        val hasAccess: Boolean,
        val inSubscription: Boolean,
        val contentUpdatedOn: String
)

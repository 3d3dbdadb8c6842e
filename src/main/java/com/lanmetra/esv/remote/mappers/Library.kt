/*
 * Converts library item responses into LibraryItem models one to one, renaming the snake_case
 * fields and copying values without parsing or checking them.
 */
package com.lanmetra.esv.remote.mappers

import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.remote.models.library.LibraryItemResponse

/**
 * Keeps the input order; Kotlin picks this overload by the list's element type.
 */
fun List<LibraryItemResponse>.toModels(): List<LibraryItem> = this.map {
    it.toModel()
}

/**
 * content_updated_on is kept as received, unparsed.
 */
fun LibraryItemResponse.toModel(): LibraryItem = LibraryItem(
    slug = this.slug,
    name = this.name,
    description = this.description,
    kind = this.kind,
    ranking = this.ranking,
    coverImageUrl = this.cover_url,
    hasAccess = this.has_access,
    inSubscription = this.in_subscription,
    contentUpdatedOn = this.content_updated_on
)

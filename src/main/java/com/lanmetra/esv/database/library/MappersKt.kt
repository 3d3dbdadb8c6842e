/*
 * Copies library items between the domain model and the database entity.
 */
package com.lanmetra.esv.database.library

import com.lanmetra.esv.library.domain.model.LibraryItem

/**
 * All nine fields shown here are copied unchanged under the same names in both directions. A field
 * added to either type must be added to both mappers to be carried across.
 */
fun LibraryItem.toEntity(): LibraryItemEntity =
    LibraryItemEntity(
        slug = this.slug,
        name = this.name,
        description = this.description,
        kind = this.kind,
        ranking = this.ranking,
        coverImageUrl = this.coverImageUrl,
        hasAccess = this.hasAccess,
        inSubscription = this.inSubscription,
        contentUpdatedOn = this.contentUpdatedOn
    )

fun LibraryItemEntity.toModel(): LibraryItem =
    LibraryItem(
        slug = this.slug,
        name = this.name,
        description = this.description,
        kind = this.kind,
        ranking = this.ranking,
        coverImageUrl = this.coverImageUrl,
        hasAccess = this.hasAccess,
        inSubscription = this.inSubscription,
        contentUpdatedOn = this.contentUpdatedOn,
    )

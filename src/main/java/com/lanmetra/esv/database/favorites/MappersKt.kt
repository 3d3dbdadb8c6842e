/*
 * Converts favorites between the domain model and the database entity, and maps updatedOn to
 * lastLocalUpdate in both directions.
 */
package com.lanmetra.esv.database.favorites

import com.lanmetra.esv.favorites.domain.model.Favorite

/**
 * The deleted flag comes from the argument, not from the model. A Favorite whose isDeleted is true
 * is still stored as false unless the caller passes true.
 */
fun Favorite.toEntity(isDeleted: Boolean = false): FavoritesEntity =
    FavoritesEntity(
        startRef = this.startRef,
        endRef = this.endRef,
        serverId = this.serverId,
        lastLocalUpdate = this.updatedOn,
        isDeleted = isDeleted
    )

fun FavoritesEntity.toModel(): Favorite =
    Favorite(
        startRef = this.startRef,
        endRef = this.endRef,
        serverId = this.serverId,
        updatedOn = this.lastLocalUpdate,
        isDeleted = this.isDeleted
    )

fun List<FavoritesEntity>.toModels(): List<Favorite> = this.map { it.toModel() }

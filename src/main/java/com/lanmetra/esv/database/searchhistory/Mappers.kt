/*
 * Converts search history between the domain item and the database entity, copying search text and
 * timestamp unchanged.
 */
package com.lanmetra.esv.database.searchhistory

import com.lanmetra.esv.search.domain.SearchHistoryItem

internal fun SearchHistoryItem.toEntity() =
    SearchHistoryEntity(
        search = search,
        timestamp = timestamp,
    )

internal fun SearchHistoryEntity.toModel() =
    SearchHistoryItem(
        search = search,
        timestamp = timestamp,
    )

/*
 * The number must be supplied; is_complete defaults to 0 and the key to -1.
 */
package com.lanmetra.esv.database.models.readingplan

class ReadingPlanItemListItem(
    var id: Int = -1,
    val number: Int,
    var is_complete: Int = 0,
    var reading_plan_item_list_foreign_key: Int = -1
)

/*
 * Same shape as the plan item, but keyed by reading_plan_item_foreign_key instead.
 */
package com.lanmetra.esv.database.models.readingplan

class ReadingPlanItemList(
    var id: Int = -1,
    val number: Int,
    var is_complete: Int = 0,
    var reading_plan_item_foreign_key: Int = -1
)

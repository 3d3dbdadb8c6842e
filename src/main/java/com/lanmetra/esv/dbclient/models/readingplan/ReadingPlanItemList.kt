package com.lanmetra.esv.dbclient.models.readingplan

/**
 * ReadingPlanItemList holds an entry belonging to a reading plan item.
 *
 */
class ReadingPlanItemList(
    var id:Int = -1,
    val number:Int,
    var is_complete:Int = 0, // 0 = false, 1 = true
    var reading_plan_item_foreign_key:Int = -1
)

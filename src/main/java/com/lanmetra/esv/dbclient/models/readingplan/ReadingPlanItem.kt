/*
 * Holds one numbered reading plan entry, a 0/1 completion flag and its plan's key.
 */
package com.lanmetra.esv.dbclient.models.readingplan

class ReadingPlanItem(
    var id:Int = -1,
    val number:Int,
    var is_complete:Int = 0, // 0 = false, 1 = true
    var reading_plan_foreign_key:Int = -1
)

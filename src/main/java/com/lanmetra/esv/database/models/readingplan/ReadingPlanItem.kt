/*
 * The number must be supplied; the id and the key default to -1.
 */
package com.lanmetra.esv.database.models.readingplan

class ReadingPlanItem(
    var id: Int = -1,
    val number: Int,
    var is_complete: Int = 0,
    var reading_plan_foreign_key: Int = -1
)

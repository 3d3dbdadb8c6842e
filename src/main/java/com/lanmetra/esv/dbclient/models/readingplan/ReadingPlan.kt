package com.lanmetra.esv.dbclient.models.readingplan

/**
 * ReadingPlan holds information of a reading plan.
 *
 */
class ReadingPlan(
    var id: Int = -1,
    val name: String = "",
    var count: Int = -1,
    var complete: Int = 0,
    var percentage: Double = -1.0,
    var has_context: Int = 0
)

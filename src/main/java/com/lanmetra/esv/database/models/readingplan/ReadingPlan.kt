/*
 * Holds plan counts; name cannot change after construction, and percentage defaults to -1.0.
 */
package com.lanmetra.esv.database.models.readingplan

class ReadingPlan(
    var id: Int = -1,
    val name: String = "",
    var count: Int = -1,
    var complete: Int = 0,
    var percentage: Double = -1.0,
    var has_context: Int = 0
)

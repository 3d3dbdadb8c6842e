/*
 * Realm keeps the var fields of this open class; each has a default so that Realm can build an
 * empty Day.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmObject

/**
 * One day cell of a reading plan's calendar row. The -1 defaults mark values not set; a day before
 * the plan's start or after its end keeps plan_index -1.
 */
open class Day : RealmObject() {
    var day_of_week: Int = -1
    var plan_index: Int = -1
    var stringIndex: Int = -1
    var is_selected: Boolean = false
}

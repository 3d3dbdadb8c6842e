/*
 * Realm model of a start and end reference pair that can report its numeric span.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmObject

open class LibraryRef: RealmObject() {
    var start_ref: String? = null
    var end_ref: String? = null

    /**
     * Parses both ends as integers, so "5" to "9" gives 4, and returns -1 if either end is null.
     */
    fun getRange(): Int {
        if (start_ref != null && end_ref != null) {
            return end_ref!!.toInt() - start_ref!!.toInt()
        }

        return -1
    }

}

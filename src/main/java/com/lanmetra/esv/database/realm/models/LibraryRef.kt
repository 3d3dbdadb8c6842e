/*
 * Realm model holding a start and an end reference as text.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmObject

open class LibraryRef: RealmObject() {
    var start_ref: String? = null
    var end_ref: String? = null

    /**
     * Both values are parsed as integers, so 1001 to 1005 gives 4. It returns -1 if either is null
     * and throws on non-numeric text.
     */
    fun getRange(): Int {
        return if (start_ref != null && end_ref != null) Integer.parseInt(end_ref!!) - Integer.parseInt(start_ref!!) else -1
    }
}

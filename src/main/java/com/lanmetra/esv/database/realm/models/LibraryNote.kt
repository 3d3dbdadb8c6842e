/*
 * Realm model for note content spanning a start and an end reference.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmObject

open class LibraryNote: RealmObject() {
    var start_ref: String? = null
    var end_ref: String? = null
    var content: String? = null
}

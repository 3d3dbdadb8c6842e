/*
 * Realm model storing nullable content text with start and end reference strings.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmObject

open class LibraryNote: RealmObject() {
    var content: String? = null
    var end_ref: String? = null
    var start_ref: String? = null
}

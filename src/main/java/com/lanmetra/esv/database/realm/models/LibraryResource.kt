/*
 * Realm model for a library resource with its name, group, content, type, references and sort
 * order.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LibraryResource: RealmObject() {
    /**
     * RealmHelper's library migration adds this key when it upgrades version-0 files.
     */
    @PrimaryKey
    var slug: String? = null

    var name: String? = null
    var group: String? = null
    var content: String? = null
    var resource_type: String? = null
    var refs: RealmList<LibraryRef>? = null
    var order: Int = 0
}

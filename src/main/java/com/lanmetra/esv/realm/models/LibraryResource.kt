/*
 * Realm model of a library entry keyed by slug, holding content, group, order, type and reference
 * spans.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LibraryResource: RealmObject() {
    /**
     * Must be unique within the Realm, and RealmHelper's migration to version 1 adds this key to
     * older files.
     */
    @PrimaryKey
    var slug: String? = null
    var content: String? = null
    var group: String? = null
    var name: String? = null
    var order: Int = 0
    var refs: RealmList<LibraryRef>? = null
    var resource_type: String? = null
}

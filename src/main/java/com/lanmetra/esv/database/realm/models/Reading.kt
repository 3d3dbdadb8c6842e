/*
 * Realm model for a single reading, with string fields defaulting to empty and the apocrypha flag
 * to false.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmObject

open class Reading: RealmObject() {
    var passage: String = ""
    var subheading: String = ""
    var devotional_content: String = ""
    var video_id: String = ""
    var apocrypha: Boolean = false
}

/*
 * Realm model of one reading: a passage with subheading, devotional text, video id and apocrypha
 * flag.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmObject

open class Reading: RealmObject()  {
    var apocrypha: Boolean = false
    var passage: String = ""
    var subheading: String = ""
    var devotional_content: String = ""
    var video_id: String = ""
}

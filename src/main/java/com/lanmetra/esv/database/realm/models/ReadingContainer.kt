/*
 * Realm model grouping a list of readings under a day count that defaults to -1.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class ReadingContainer: RealmObject() {
    var day_count: Int = -1
    var readingList : RealmList<Reading> = RealmList()
}

/*
 * Realm object that holds only an ordered list of Week rows.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class WeeksContainer : RealmObject() {
    var weeks_list = RealmList<Week>()
}

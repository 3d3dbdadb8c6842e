/*
 * Realm object holding a list of Week rows, starting empty.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class WeeksContainer : RealmObject() {

    var weeks_list : RealmList<Week> = RealmList()

    init {

        weeks_list = RealmList()

    }
}

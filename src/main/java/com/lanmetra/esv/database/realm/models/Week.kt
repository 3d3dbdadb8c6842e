package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class Week : RealmObject() {

    /**
     * setContainer assigns week indices from 0 upward for each plan, so they are no key.
     */
    var week_index : Int = 0
    var day_list : RealmList<Day> = RealmList()

    init {

        week_index = -1
        day_list = RealmList()

    }

}

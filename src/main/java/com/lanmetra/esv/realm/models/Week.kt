package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject

open class Week : RealmObject() {

    /**
     * The row's position in its plan's calendar. Every plan numbers its rows from 0, so this is no
     * key: a key here would let one plan's rows overwrite another's.
     */
    var week_index: Int = -1
    var day_list = RealmList<Day>()
}

package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Week : RealmObject() {

    /**
     * Primary key is the row position, so rows from different plans share keys.
     */
    @PrimaryKey var week_index: Int = -1
    var day_list = RealmList<Day>()
}

/*
 * Realm model holding popular plan and tag lists plus a featured value, with a JSON conversion
 * helper.
 */
package com.lanmetra.esv.database.realm.models

import io.realm.RealmList
import io.realm.RealmObject

import org.json.JSONArray

open class ContentMetaItem: RealmObject() {
    var popular_plans = RealmList<String>()
    var popular_tags = RealmList<String>()
    var featured: String = ""


    /**
     * Each element is stored as its toString text, and an empty array yields an empty list. The
     * helper does not change this object's fields.
     */
    fun getListFromJSONArray(arr: JSONArray): RealmList<String> {
        val list = RealmList<String>()

        for (index in 0 until arr.length()) {
            list.add(arr.get(index).toString())
        }

        return list;
    }
}

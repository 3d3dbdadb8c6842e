/*
 * Realm model with a featured string and two string lists, which are built by converting JSON
 * arrays.
 */
package com.lanmetra.esv.realm.models

import io.realm.RealmList
import io.realm.RealmObject
import org.json.JSONArray

open class ContentMetaItem: RealmObject() {
    var featured: String = ""
    var popular_plans: RealmList<String> = RealmList()
    var popular_tags: RealmList<String> = RealmList()

    fun getListFromJSONArray(arr: JSONArray): RealmList<String> {
        val list = RealmList<String>()

        // Each element is stored as its toString() text, and an empty array gives an empty list.
        for (x in 0 until arr.length()) {
            list.add(arr[x].toString())
        }

        return list
    }
}

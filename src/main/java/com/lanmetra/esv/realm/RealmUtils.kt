/*
 * Copies a Realm list's elements, in order, into a new Kotlin list.
 */
package com.lanmetra.esv.realm

import io.realm.RealmList

fun <E> RealmList<E>.mapToList(): List<E> {
    val list = mutableListOf<E>()
    forEach {
        list.add(it)
    }
    return list
}

// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

/**
 * A query over the objects of one class in a Realm, as they stood when `where` was called.
 */
class RealmQuery<E : RealmObject> internal constructor(
    private var items: List<E>
) {
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = matching(fieldName, value)

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = matching(fieldName, value)

    fun sort(fieldName: String): RealmQuery<E> = apply { items = items.sortedByField(fieldName) }

    fun findAll(): RealmResults<E> = RealmResults(items)

    fun findFirst(): E? = items.firstOrNull()

    private fun matching(fieldName: String, value: Any?) =
        apply { items = items.filter { fieldValue(it, fieldName) == value } }
}

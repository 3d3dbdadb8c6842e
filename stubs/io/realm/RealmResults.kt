// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

/**
 * The objects a query found, in order. Unlike Realm's live results this is a snapshot taken when
 * the query ran; its elements are the stored objects themselves.
 */
class RealmResults<E : RealmObject> internal constructor(
    private val items: List<E>
) : AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]

    fun sort(fieldName: String): RealmResults<E> = RealmResults(items.sortedByField(fieldName))
}

// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

import java.io.Closeable

/**
 * One open Realm. Its objects live in memory, in a store shared by every instance opened with the
 * same configuration name, for the life of the process. Writes must happen inside a transaction.
 * A transaction that throws keeps the changes made before the throw.
 */
class Realm private constructor(
    private val configuration: RealmConfiguration,
    private val store: Store,
) : Closeable {

    /** The objects of one Realm name, by class. */
    internal class Store(var schemaVersion: Long) {
        val objects = mutableMapOf<Class<*>, MutableList<RealmObject>>()
    }

    private var inTransaction = false
    private var closed = false

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        checkUsable(clazz)
        return RealmQuery(synchronized(store) { store.objects[clazz].orEmpty().map { clazz.cast(it) } })
    }

    fun executeTransaction(transaction: (Realm) -> Unit) {
        beginTransaction()
        try {
            transaction(this)
        } finally {
            // When the block throws, Realm cancels the transaction and undoes its writes, and when
            // it returns, Realm commits. This stub does neither: it only clears the flag. So after
            // an exception, the earlier writes stay stored and no commit is needed.
            inTransaction = false
        }
    }

    fun beginTransaction() {
        checkUsable(null)
        check(!inTransaction) { "The Realm is already in a write transaction." }
        inTransaction = true
    }

    fun commitTransaction() {
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
        inTransaction = false
    }

    /** Stores a copy of [obj] and the models it holds; a primary key already stored is an error. */
    fun <E : RealmObject> copyToRealm(obj: E): E = copy(obj, update = false)

    /** As [copyToRealm], but an object whose primary key is already stored is updated in place. */
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E = copy(obj, update = true)

    /** Deletes every object of [clazz]. */
    fun delete(clazz: Class<out RealmObject>) {
        checkWritable(clazz)
        synchronized(store) { store.objects.remove(clazz) }?.forEach { it.store = null }
    }

    override fun close() {
        closed = true
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmObject> copy(obj: E, update: Boolean): E {
        val clazz = obj.javaClass
        checkWritable(clazz)
        // A class with no @PrimaryKey gives null here, so each call, even copyToRealmOrUpdate,
        // inserts a new object. Realm instead throws IllegalArgumentException when
        // copyToRealmOrUpdate gets such a class.
        val key = primaryKeyOf(clazz)
        val stored = if (obj.store === store) obj else synchronized(store) {
            key?.let { store.objects[clazz]?.find { key.get(it) == key.get(obj) } }
        }
        require(stored == null || update || stored === obj) {
            "Primary key value already exists: ${key?.get(obj)}"
        }
        val target = stored ?: clazz.getDeclaredConstructor().newInstance().also {
            it.store = store
            synchronized(store) { store.objects.getOrPut(clazz) { mutableListOf() }.add(it) }
        }
        for (field in fieldsOf(clazz)) {
            field.set(target, copyValue(field.get(obj), update))
        }
        return target as E
    }

    private fun copyValue(value: Any?, update: Boolean): Any? = when (value) {
        is RealmObject -> copy(value, update)
        is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copyValue(it, update) }
        else -> value
    }

    private fun checkWritable(clazz: Class<*>) {
        checkUsable(clazz)
        check(inTransaction) { "Changing Realm data can only be done from inside a transaction." }
    }

    private fun checkUsable(clazz: Class<*>?) {
        check(!closed) { "This Realm instance has already been closed." }
        val classes = configuration.modelClasses
        require(clazz == null || classes == null || clazz in classes) {
            "${clazz?.simpleName} is not part of the schema for this Realm."
        }
    }

    companion object {
        private val stores = mutableMapOf<String, Store>()

        /**
         * Opens the store named by [configuration], creating it empty at the configuration's
         * schema version. A store last opened at an older version is migrated first.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = synchronized(stores) {
                stores.getOrPut(configuration.name) { Store(configuration.schemaVersion) }
            }
            synchronized(store) {
                val oldVersion = store.schemaVersion
                val newVersion = configuration.schemaVersion
                require(newVersion >= oldVersion) {
                    "Provided schema version $newVersion is less than last set version $oldVersion."
                }
                if (newVersion > oldVersion) {
                    val migration = checkNotNull(configuration.migration) {
                        "Migration is required due to a schema version change from $oldVersion to $newVersion."
                    }
                    migration.migrate(
                        DynamicRealm(configuration.modelClasses ?: store.objects.keys),
                        oldVersion,
                        newVersion,
                    )
                    store.schemaVersion = newVersion
                }
            }
            return Realm(configuration, store)
        }
    }
}

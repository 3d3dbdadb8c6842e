// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

/**
 * Run by `Realm.getInstance` when a configuration asks for a newer schema version than the store
 * was last opened with.
 */
fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm.log

/** Receives Realm's log output. */
interface RealmLogger {
    fun log(level: Int, tag: String, throwable: Throwable?, message: String?)
}

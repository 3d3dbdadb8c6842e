// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

/**
 * A list field of a model. Model elements in it are copied into the Realm with their owner.
 */
class RealmList<E> : ArrayList<E>()

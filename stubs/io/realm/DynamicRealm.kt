// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

/**
 * The untyped view of a Realm that a migration gets: here only its schema, the model classes of
 * its configuration (or, without modules, the classes stored so far).
 */
class DynamicRealm internal constructor(classes: Collection<Class<*>>) {
    val schema = RealmSchema(classes)
}

class RealmSchema internal constructor(private val classes: Collection<Class<*>>) {
    /** The schema of the class with this simple name, or null if the Realm has no such class. */
    fun get(className: String): RealmObjectSchema? =
        classes.find { it.simpleName == className }?.let { RealmObjectSchema(it) }
}

class RealmObjectSchema internal constructor(private val clazz: Class<*>) {
    /**
     * Primary keys are read from `@PrimaryKey` on the model, so this only checks that the field
     * exists.
     */
    fun addPrimaryKey(fieldName: String): RealmObjectSchema = apply {
        require(fieldsOf(clazz).any { it.name == fieldName }) {
            "Field '$fieldName' does not exist in ${clazz.simpleName}"
        }
    }

    /** As [addPrimaryKey], the model's own annotation decides, so nothing is kept here. */
    fun removePrimaryKey(): RealmObjectSchema = this
}

// Stand-in for Realm (io.realm): Realm's native core does not load on the JVM. Written from the app's calls.
package io.realm

import io.realm.annotations.RealmModule

/**
 * What to open: the name keys the in-memory store, so every configuration with one name sees the
 * same objects.
 */
class RealmConfiguration private constructor(
    internal val name: String,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?,
    /** The classes the modules name, or null for every class. */
    internal val modelClasses: Set<Class<*>>?,
) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null
        private var modules = emptyList<Any>()

        /**
         * Realm rejects an empty name with IllegalArgumentException. This stub accepts it and uses
         * it as the store key.
         */
        fun name(filename: String) = apply { name = filename }

        fun schemaVersion(schemaVersion: Long) = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher." }
            this.schemaVersion = schemaVersion
        }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun modules(baseModule: Any, vararg additionalModules: Any) = apply {
            modules = listOf(baseModule, *additionalModules)
        }

        fun build(): RealmConfiguration {
            val annotations = modules.map {
                it.javaClass.getAnnotation(RealmModule::class.java)
                    ?: throw IllegalArgumentException("${it.javaClass.name} is not a RealmModule.")
            }
            val classes = if (annotations.isEmpty() || annotations.any { it.allClasses }) {
                null
            } else {
                annotations.flatMap { it.classes.map { c -> c.java } }.toSet()
            }
            return RealmConfiguration(name, schemaVersion, migration, classes)
        }
    }
}

/*
 * Builds Realm configurations for per-name library files and for the single shared reading-plan
 * file. Each configuration carries a schema version and a migration that applies the version-0
 * changes. It also starts an update task for every stored reading plan flagged offline. Callers
 * open a Realm with one of these configurations, while syncOfflineReadingPlans opens and closes
 * its own instance.
 */
package com.lanmetra.esv.database.realm

import com.lanmetra.esv.database.realm.models.ReadingPlan
import com.lanmetra.esv.database.realm.modules.LibraryModule
import com.lanmetra.esv.database.realm.modules.ReadingPlanModule
import com.lanmetra.esv.ui.library.librarycontent.UpdateReadingPlanAsyncTask

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration

object RealmHelper {
    /**
     * Realm runs the migration below only when a file on disk has a lower version than this value,
     * so each raise needs a matching step.
     */
    private val READING_PLANS_SCHEMA_VERSION: Long = 1
    private val LIBRARY_SCHEMA_VERSION: Long = 1

    fun getRealmLibraryConfig(name: String): RealmConfiguration {
        val migration = object : RealmMigration {
            override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
                val schema = realm!!.schema

                // Only files still at version 0 get slug made the primary key, and the safe call
                // skips the step if the class is absent.
                if (oldVersion == 0L) {
                    // Set LibraryResource primaryKeys to slug
                    schema.get("LibraryResource")?.addPrimaryKey("slug")
                }
            }
        }

        // Each name gets its own file, for example "abc" opens library_abc.realm, and every such
        // file shares LibraryModule's schema and version.
        return RealmConfiguration.Builder().name("library_" + name + ".realm")
                                                .modules(LibraryModule())
                                                .schemaVersion(LIBRARY_SCHEMA_VERSION)
                                                .migration(migration)
                                                .build()
    }

    /**
     * Reading plans live in one shared file, so changing their schema requires raising the version
     * together with a step in its migration.
     */
    fun getRealmReadingPlanConfig(): RealmConfiguration {
        val migration = object : RealmMigration {
            override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
                // Version 1: Week loses its primary key, as every plan numbers its weeks from 0.
                if (oldVersion == 0L) {
                    realm!!.schema.get("Week")?.removePrimaryKey()
                }
            }
        }

        return RealmConfiguration.Builder().name("reading_plan.realm")
                                                .modules(ReadingPlanModule())
                                                .schemaVersion(READING_PLANS_SCHEMA_VERSION)
                                                .migration(migration)
                                                .build()
    }

    fun syncOfflineReadingPlans() {
        // This instance is closed in the finally block below, even if building a task throws
        // partway through the loop.
        val realm = Realm.getInstance(RealmHelper.getRealmReadingPlanConfig())

        try {
            realm.where(ReadingPlan::class.java)
                    .equalTo("offline", 1)
                    .findAll()
                    .run done@ {
                        for (readingPlan in this@done) {
                            // The arguments are read from the managed plan here, while the Realm
                            // is still open. A null progress or start date throws, which ends the
                            // loop and leaves the later plans without a task.
                            UpdateReadingPlanAsyncTask(
                                    readingPlan.slug,
                                    readingPlan.progression_should_email,
                                    readingPlan.progression_progress!!,
                                    readingPlan.progression_start_date!!,
                                    true
                            ).execute()
                        }
                    }
        } finally {
            realm.close()
        }
    }

    /**
     * Getter with no state behind it, which always yields 20.
     */
    val weekList: Int
        get() {
            return 20
        }
}

package com.lanmetra.esv.realm

import android.content.Context
import com.lanmetra.esv.realm.models.ReadingPlan
import com.lanmetra.esv.realm.modules.LibraryModule
import com.lanmetra.esv.realm.modules.ReadingPlanModule
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration
import io.realm.RealmResults
import java.io.File
import javax.inject.Inject

class RealmHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val LIBRARY_SCHEMA_VERSION = 1L
        private const val READING_PLANS_SCHEMA_VERSION = 1L
    }

    /**
     * Finds the config for the library item.
     * Returns null if no realm file exists for it; otherwise renames the existing file to the current filename if needed.
     */
    fun findConfigForLibraryItem(libraryItemSlug: String): RealmConfiguration? {
        // A missing file under every known name means the item was never stored, so no config is
        // built.
        val existingFilename = findRealmFilenameForContent(libraryItemSlug) ?: return null
        val newFilename = "library_$libraryItemSlug.realm"

        // Files under older suffixed names are renamed in place so the config below, which always
        // opens the unsuffixed name, finds the existing data.
        if (existingFilename != newFilename) {
            renameRealmFile(
                    oldRealmFilename = existingFilename,
                    newRealmFilename = newFilename
            )
        }

        return getRealmLibraryConfig(libraryItemSlug)
    }

    private fun getRealmLibraryConfig(name: String): RealmConfiguration {
        // Only the step from version 0 exists; bumping LIBRARY_SCHEMA_VERSION requires adding a
        // matching branch here or opening older files fails.
        val libraryMigration = RealmMigration { realm, oldVersion, newVersion ->
            // During a migration, a DynamicRealm is exposed. A DynamicRealm is an untyped variant of a normal Realm, but
            // with the same object creation and query capabilities.
            // A DynamicRealm uses Strings instead of Class references because the Classes might not even exist or have been
            // renamed.

            // Access the Realm schema in order to create, modify or delete classes and their fields.
            val schema = realm.schema

            // Migrate to version 1: add the slug primary key to LibraryResource
            if (oldVersion == 0L) {
                // If the class is absent from the schema the safe call skips the primary key step
                // without error.
                schema.get("LibraryResource")
                    ?.addPrimaryKey("slug")
            }
        }

        return RealmConfiguration.Builder()
                .name("library_$name.realm")
                .modules(LibraryModule())
                .schemaVersion(LIBRARY_SCHEMA_VERSION)
                .migration(libraryMigration)
                .build()
    }

    /**
     * Looks for an existing realm file for the library item under each known filename.
     */
    private fun findRealmFilenameForContent(
        libraryItemSlug: String,
    ): String? {
        val appContext = context.applicationContext
        // Names are tried in a fixed order and the first existing file wins, so the unsuffixed
        // name takes priority over any suffixed one.
        var filename = "library_$libraryItemSlug.realm"
        if (File(appContext.filesDir, filename).exists()) {
            return filename
        }

        filename = "library_$libraryItemSlug" + "_study.realm"
        if (File(appContext.filesDir, filename).exists()) {
            return filename
        }

        filename = "library_$libraryItemSlug" + "_devotional.realm"
        if (File(appContext.filesDir, filename).exists()) {
            return filename
        }

        filename = "library_$libraryItemSlug" + "_commentary.realm"
        if (File(appContext.filesDir, filename).exists()) {
            return filename
        }

        filename = "library_$libraryItemSlug" + "_other.realm"
        if (File(appContext.filesDir, filename).exists()) {
            return filename
        }

        return null
    }

    private fun renameRealmFile(
        oldRealmFilename: String,
        newRealmFilename: String
    ) {
        val appContext = context.applicationContext
        val from = File(appContext.filesDir, oldRealmFilename)
        val to = File(appContext.filesDir, newRealmFilename)
        // The boolean result of renameTo is ignored; if the rename fails the config still points
        // at the new name and Realm creates an empty file there.
        from.renameTo(to)
    }

    fun getRealmReadingPlanConfig(): RealmConfiguration {
        // Any schema change here needs READING_PLANS_SCHEMA_VERSION raised together with a step in
        // this migration.
        val readingPlanMigration = RealmMigration { realm, oldVersion, _ ->
            // Migrate to version 1: Week loses its primary key, as every plan numbers its weeks
            // from 0
            if (oldVersion == 0L) {
                realm.schema.get("Week")?.removePrimaryKey()
            }
        }

        return RealmConfiguration.Builder()
            .name("reading_plan.realm")
            .modules(ReadingPlanModule())
            .schemaVersion(READING_PLANS_SCHEMA_VERSION)
            .migration(readingPlanMigration)
            .build()
    }

    fun getOfflineReadingPlans(): RealmResults<ReadingPlan> {
        // The Realm instance opened here is never closed by this method; the returned results stay
        // live only while it remains open.
        return Realm
            .getInstance(getRealmReadingPlanConfig())
            .where(ReadingPlan::class.java)
            .equalTo("offline", 1)
            .findAll()
    }

    // Returns a fixed number of weeks.
    fun getWeekList(): Int {
        return 20
    }
}

/*
 * Wipes legacy Realm library data. For each legacy library item, it opens that item's Realm and
 * deletes all notes, then all resources, in separate transactions, skipping items with no Realm
 * configuration. It clears the legacy item records only after the loop.
 */
package com.lanmetra.esv.realmtoroom.domain

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryResource

import io.realm.Realm

import javax.inject.Inject

class DeleteRealmLibraryDataUseCase @Inject constructor(
    private val realmHelper: RealmHelper,
    private val dbClient: DatabaseClient,
) {
    operator fun invoke() {
        dbClient.getLegacyLibraryItems().forEach {
            deleteAllNotesFromRealm(it.slug)
            deleteAllResourcesFromRealm(it.slug)
        }
        // This runs only after every Realm has been emptied, so if a delete throws, the legacy
        // records remain and the whole list can be walked again.
        dbClient.deleteLegacyLibraryItems()
    }

    private fun deleteAllNotesFromRealm(librarySlug: String) {
        val config = realmHelper.findConfigForLibraryItem(librarySlug) ?: return
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction {
                realm.delete(LibraryNote::class.java)
            }
        }
    }

    private fun deleteAllResourcesFromRealm(librarySlug: String) {
        val config = realmHelper.findConfigForLibraryItem(librarySlug) ?: return
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction {
                realm.delete(LibraryResource::class.java)
            }
        }
    }
}

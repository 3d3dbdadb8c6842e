/*
 * Copies library data from legacy storage into the current library repository. Invoking it reads
 * the legacy item list once, writes item metadata, and then writes notes and resources for each
 * item slug. Metadata is inserted only when the repository has no cached items, but notes and
 * resources are read and inserted for every legacy item on each call. Notes and resources come
 * from a separate Realm database per item, found through the Realm helper. Each read opens its own
 * Realm instance, copies records into plain domain objects inside a transaction, and closes it.
 */
package com.lanmetra.esv.library.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.LegacyCompatLibraryItem
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryResource

import io.realm.Realm

import javax.inject.Inject

class CopyRealmLibraryDataUseCase @Inject constructor(
    private val realmHelper: RealmHelper,
    private val dbClient: DatabaseClient,
    private val libraryRepo: LibraryRepository
) {
    suspend operator fun invoke() {
        // The same list feeds both steps, so an item absent from the legacy database gets neither
        // metadata nor notes.
        val legacyLibraryItems = dbClient.getLegacyLibraryItems()

        migrateLibraryMeta(legacyLibraryItems)
        migrateNotesAndResources(legacyLibraryItems)
    }

    private suspend fun migrateLibraryMeta(legacyItems: List<LegacyCompatLibraryItem>) {
        // Mapping runs before the cache check below, so it is done even when the result is
        // discarded. For every item, the third and ninth arguments are empty strings and the
        // eighth is true.
        val items = legacyItems.map {
            LibraryItem(
                it.slug,
                it.title,
                "",
                it.kind,
                it.ranking,
                it.coverImagePathUrl,
                it.hasAccess,
                true,
                "",
            )
        }

        val existingItems = libraryRepo.getCachedLibraryItems()
        // we assume if there are any cached library items we've already migrated.
        if (existingItems.isNotEmpty()) return

        libraryRepo.insertLibraryItems(items)
    }

    private suspend fun migrateNotesAndResources(legacyItems: List<LegacyCompatLibraryItem>) {
        // Runs for each legacy item whether or not the metadata step above returned early.
        for (item in legacyItems) {
            migrateItem(item.slug)
        }
    }

    private suspend fun migrateItem(slug: String) {
        val allNotes = getAllNotesFromRealm(slug)
        libraryRepo.insertNotes(slug, allNotes)

        val allResources = getAllResourcesFromRealm(slug)
        libraryRepo.insertResources(slug, allResources)
    }

    private fun getAllNotesFromRealm(libraryItemSlug: String): List<LibraryItemNote> {
        // With no Realm config for the slug, an empty list is returned, so insertNotes receives an
        // empty list.
        val realmConfig = realmHelper.findConfigForLibraryItem(libraryItemSlug) ?: return listOf()
        val realm = Realm.getInstance(realmConfig)

        val domainNotes = mutableListOf<LibraryItemNote>()
        // Records become domain objects inside the transaction, before close, because managed
        // Realm objects are tied to the open instance.
        realm.executeTransaction {
            val realmNotes = realm.where(LibraryNote::class.java).findAll()
            for (n in realmNotes) {
                // A note missing its start, end or content is dropped, and stored verse ids are
                // converted with BibleRef.fromVerseId.
                val startRef = n.start_ref ?: continue
                val endRef = n.end_ref ?: continue
                val content = n.content ?: continue
                domainNotes.add(
                    LibraryItemNote(
                        startRef = BibleRef.fromVerseId(startRef),
                        endRef = BibleRef.fromVerseId(endRef),
                        content = content,
                    )
                )
            }

        }
        realm.close()
        return domainNotes
    }

    private fun getAllResourcesFromRealm(libraryItemSlug: String): List<LibraryItemResource> {
        val realmConfig = realmHelper.findConfigForLibraryItem(libraryItemSlug) ?: return listOf()
        val realm = Realm.getInstance(realmConfig)

        val domainResources = mutableListOf<LibraryItemResource>()
        realm.executeTransaction {
            val rr = realm.where(LibraryResource::class.java).findAll()
            for (r in rr) {
                // A resource lacking a slug, group, name, type or content is dropped, while order
                // is taken as is.
                val slug = r.slug ?: continue
                val group = r.group ?: continue
                val name = r.name ?: continue
                val type = r.resource_type ?: continue
                val order = r.order
                val content = r.content ?: continue
                val refs = mutableListOf<LibraryItemResourceRef>()
                // A null refs list gives a resource with no refs. A single ref missing an end is
                // dropped but the resource is kept, so three stored refs with one lacking end_ref
                // yield a resource with two refs.
                r.refs?.let { rr ->
                    for (r in rr) {
                        val startRef = r.start_ref ?: continue
                        val endRef = r.end_ref ?: continue
                        refs.add(
                            LibraryItemResourceRef(
                                startRef = BibleRef.fromVerseId(startRef),
                                endRef = BibleRef.fromVerseId(endRef),
                            )
                        )
                    }
                }
                domainResources.add(
                    LibraryItemResource(
                        slug = slug,
                        group = group,
                        name = name,
                        resourceType = type,
                        order = order,
                        content = content,
                        refs = refs,
                    )
                )
            }
        }
        realm.close()
        return domainResources
    }
}

/*
 * Reads a library item's notes and resources straight from its Realm database and keeps only those
 * that overlap the requested chapter range. getNotes and getResources each look up the item's
 * Realm configuration, open an instance that use closes afterwards, and skip rows that lack
 * required fields. Notes come out ordered by start_ref and resources by their order field, with
 * notes placed before resources. When an item has no configuration, both lookups return empty
 * lists.
 */
package com.lanmetra.esv.library.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.VerseId
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.library.domain.model.LibraryItemResourceRef
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryResource
import io.realm.Realm
import javax.inject.Inject

class GetLibraryContentFromRealmUseCase @Inject constructor(
    private val realmHelper: RealmHelper
) {
    operator fun invoke(
        libraryItemSlug: String, chapterRange: BibleRefRange
    ): List<LibraryContent> {
        val notes = getNotes(libraryItemSlug, chapterRange)
        val resources = getResources(libraryItemSlug, chapterRange)
        return notes + resources
    }

    private fun getNotes(
        libraryItemSlug: String, chapterRange: BibleRefRange
    ): List<LibraryItemNote> {
        val config = realmHelper.findConfigForLibraryItem(libraryItemSlug) ?: return emptyList()
        val notes = mutableListOf<LibraryItemNote>()

        val realm = Realm.getInstance(config)
        // Each Realm row is turned into a plain LibraryItemNote inside this block, before use
        // closes the instance.
        realm.use { realm.executeTransaction {
            // Every note is fetched, and the range check runs on each note in memory below.
            val results = realm.where(LibraryNote::class.java)
                .findAll()
                .sort("start_ref")
            results.forEach { note ->
                if (note.start_ref == null || note.end_ref == null || note.content == null) {
                    return@forEach // note is missing required data, skip it
                }
                // The null check above guarantees these non-null assertions hold.
                val vStartRef = note.start_ref!!
                val vEndRef = note.end_ref!!
                val content = note.content!!

                // A note outside the range is skipped even though it has all its data.
                if (!isInRange(vStartRef, vEndRef, chapterRange)) {
                    return@forEach // note is not relevant for user's range, skip it
                }

                notes.add(
                    LibraryItemNote(
                        BibleRef.fromVerseId(vStartRef),
                        BibleRef.fromVerseId(vEndRef),
                        content
                    )
                )
            }
        } }

        return notes
    }

    private fun getResources(
        libraryItemSlug: String, chapterRange: BibleRefRange
    ): List<LibraryItemResource> {
        val config = realmHelper.findConfigForLibraryItem(libraryItemSlug) ?: return emptyList()
        val resources = mutableListOf<LibraryItemResource>()

        val realm = Realm.getInstance(config)
        realm.use { realm.executeTransaction {
            val results = realm.where(LibraryResource::class.java)
                .sort("order")
                .findAll()
            results.forEach { res ->
                if (res.slug == null ||
                    res.group == null ||
                    res.name == null ||
                    res.resource_type == null ||
                    res.content == null
                ) {
                    return@forEach // resource is missing required data, skip it
                }

                val slug = res.slug!!
                val group = res.group!!
                val name = res.name!!
                val type = res.resource_type!!
                val order = res.order.toInt()
                val content = res.content!!

                // When refs is null it becomes an empty list, so that resource is never marked
                // relevant and is left out.
                val verseRefs = res.refs.orEmpty().sortedBy { it.start_ref }
                var relevantForChapter = false
                val resRefs = mutableListOf<LibraryItemResourceRef>()
                // Determine if any ref falls within user's chapter(s)
                verseRefs.forEach { ref ->
                    if (ref.start_ref == null || ref.end_ref == null) {
                        return@forEach // ref is missing required data, skip it
                    }
                    val vStartRef = ref.start_ref!!
                    val vEndRef = ref.end_ref!!

                    // One overlapping ref is enough; later refs that do not overlap leave the flag
                    // set.
                    if (isInRange(vStartRef, vEndRef, chapterRange)) {
                        relevantForChapter = true
                    }
                    // Keep all refs, even if some of them aren't relevant
                    resRefs.add(
                        LibraryItemResourceRef(
                            BibleRef.fromVerseId(vStartRef),
                            BibleRef.fromVerseId(vEndRef)
                        )
                    )
                }

                // Only add resources that are relevant to this chapter
                if (relevantForChapter) {
                    resources.add(LibraryItemResource(slug, group, name, type, order, content, resRefs))
                }
            }
        } }
        return resources
    }

    /**
     * True when the span overlaps the range, counting both bounds, as the Room query does. For a
     * range of 1001 to 1020, the span 995 to 1001 matches, and so does 990 to 1030, which covers
     * the whole range.
     */
    private fun isInRange(
        @VerseId vStartRef: String, @VerseId vEndRef: String, testRange: BibleRefRange
    ): Boolean {
        // Verse ids are parsed as integers, so an id that is not numeric throws
        // NumberFormatException here.
        val start = testRange.start.verseId.toInt()
        val end = testRange.end.verseId.toInt()
        val noteStart = vStartRef.toInt()
        val noteEnd = vEndRef.toInt()
        // For a range of 1001 to 1020, the span 1021 to 1030 fails because 1021 exceeds 1020, and
        // the span 980 to 1000 fails because 1001 exceeds 1000.
        return noteStart <= end && start <= noteEnd
    }
}

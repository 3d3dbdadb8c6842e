/*
 * Converts annotation records (bookmarks, highlights, favorites and notes) between domain models
 * and the JSON request and response types of the remote API. Outgoing bookmark, highlight and
 * favorite mappers turn each BibleRef verse id into an Int, which drops leading zeros. The
 * incoming mappers for those types therefore left-pad the received id to eight characters with '0'
 * before calling BibleRef.fromVerseId. Note refs travel as strings in both directions. Every
 * incoming item takes isDeleted from whether deleted_on is present, and its updatedOn from
 * moreRecent, so a deleted record carries its deletion time when that is later.
 */
package com.lanmetra.esv.remote.mappers

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.remote.models.bookmarks.BookmarkJsonItem
import com.lanmetra.esv.remote.models.bookmarks.BookmarksResponse
import com.lanmetra.esv.remote.models.bookmarks.SetBookmarkRequest
import com.lanmetra.esv.remote.models.favorites.FavoritesJsonItem
import com.lanmetra.esv.remote.models.favorites.FavoritesResponse
import com.lanmetra.esv.remote.models.favorites.SetFavoriteRequest
import com.lanmetra.esv.remote.models.highlights.HighlightsJsonItem
import com.lanmetra.esv.remote.models.highlights.HighlightsResponse
import com.lanmetra.esv.remote.models.highlights.SetHighlightRequest
import com.lanmetra.esv.remote.models.notes.CreateNoteRequest
import com.lanmetra.esv.remote.models.notes.NotesJsonItem
import com.lanmetra.esv.remote.models.notes.RefPairJsonItem
import com.lanmetra.esv.utils.TimeHelper
import java.time.Instant

fun Bookmark.toJsonRequestBody(): SetBookmarkRequest {
    return SetBookmarkRequest(
        color = mapBookmarkColor(color),
        ref = Integer.parseInt(ref.verseId)
    )
}

fun BookmarksResponse.toModels(): List<Bookmark> {
    return this.bookmarks.toBookmarksModels()
}

fun List<BookmarkJsonItem>.toBookmarksModels(): List<Bookmark> {
    // ref arrives as a number, so it is turned back into a string and left-padded; 1001001 becomes
    // "01001001", matching what toJsonRequestBody sent. An unknown color makes mapBookmarkColor
    // throw, which aborts the whole list rather than skipping that item.
    return this.map { bookmarkJsonItem ->
        Bookmark(
            color = mapBookmarkColor(bookmarkJsonItem.color),
            ref = BibleRef.fromVerseId(bookmarkJsonItem.ref.toString().padStart(8, '0')),
            serverId = bookmarkJsonItem.id,
            updatedOn = moreRecent(bookmarkJsonItem.updated_on, bookmarkJsonItem.deleted_on),
            isDeleted = bookmarkJsonItem.deleted_on != null
        )
    }
}

/**
 * Matching ignores case, so "RED" and "Red" both give Red; any other value throws.
 */
internal fun mapBookmarkColor(color: String): BookmarkColor = when (color.lowercase()) {
    "red" -> BookmarkColor.Red
    "blue" -> BookmarkColor.Blue
    "gold" -> BookmarkColor.Gold
    else -> {
        throw IllegalArgumentException("Bookmark from server is illegal color: $color")
    }
}

/**
 * Produces the lowercase names that the string overload accepts, so each bookmark color survives a
 * round trip.
 */
internal fun mapBookmarkColor(color: BookmarkColor): String = when (color) {
    BookmarkColor.Blue -> "blue"
    BookmarkColor.Red -> "red"
    BookmarkColor.Gold -> "gold"
}

internal fun mapHighlightColor(color: String): HighlightColor {
    return HighlightColor.from(color)
}

/**
 * Sends the enum constant's name exactly as declared, case included.
 */
internal fun mapHighlightColor(color: HighlightColor): String {
    return color.name
}

/**
 * Both ends are converted like a bookmark ref, so each must parse as an Int and loses any leading
 * zeros.
 */
fun Highlight.toJsonRequestBody(): SetHighlightRequest {
    return SetHighlightRequest(
        color = mapHighlightColor(color),
        startRef = Integer.parseInt(startRef.verseId),
        endRef = Integer.parseInt(endRef.verseId),
    )
}

fun HighlightsResponse.toModels(): List<Highlight> {
    // Same mapping as toHighlightsModels, applied to the response's highlights list; start_ref and
    // end_ref arrive as strings but are still padded to eight characters.
    return this.highlights.map { highlight ->
        Highlight(
            color = mapHighlightColor(highlight.color),
            startRef = BibleRef.fromVerseId(highlight.start_ref.padStart(8, '0')),
            endRef = BibleRef.fromVerseId(highlight.end_ref.padStart(8, '0')),
            serverId = highlight.id,
            updatedOn = moreRecent(highlight.updated_on, highlight.deleted_on),
            isDeleted = highlight.deleted_on != null
        )
    }
}

fun List<HighlightsJsonItem>.toHighlightsModels(): List<Highlight> {
    return this.map { highlightsJsonItem ->
        Highlight(
            color = mapHighlightColor(highlightsJsonItem.color),
            startRef = BibleRef.fromVerseId(highlightsJsonItem.start_ref.padStart(8, '0')),
            endRef = BibleRef.fromVerseId(highlightsJsonItem.end_ref.padStart(8, '0')),
            serverId = highlightsJsonItem.id,
            updatedOn = moreRecent(highlightsJsonItem.updated_on, highlightsJsonItem.deleted_on),
            isDeleted = highlightsJsonItem.deleted_on != null
        )
    }
}

// Favorites ----------------------------------------------------------------------------------
fun Favorite.toJsonRequestBody(): SetFavoriteRequest {
    // Favorites have no color, so only the two converted refs are sent.
    return SetFavoriteRequest(
        startRef = Integer.parseInt(startRef.verseId),
        endRef = Integer.parseInt(endRef.verseId),
    )
}

fun FavoritesResponse.toModels(): List<Favorite> {
    // Mirrors toFavoritesModels for the list wrapped in a response.
    return this.favorites.map { favoritesJsonItem ->
        Favorite(
            startRef = BibleRef.fromVerseId(favoritesJsonItem.start_ref.padStart(8, '0')),
            endRef = BibleRef.fromVerseId(favoritesJsonItem.end_ref.padStart(8, '0')),
            serverId = favoritesJsonItem.id,
            updatedOn = moreRecent(favoritesJsonItem.updated_on, favoritesJsonItem.deleted_on),
            isDeleted = favoritesJsonItem.deleted_on != null
        )
    }
}

fun List<FavoritesJsonItem>.toFavoritesModels(): List<Favorite> {
    return this.map { favoritesJsonItem ->
        Favorite(
            startRef = BibleRef.fromVerseId(favoritesJsonItem.start_ref.padStart(8, '0')),
            endRef = BibleRef.fromVerseId(favoritesJsonItem.end_ref.padStart(8, '0')),
            serverId = favoritesJsonItem.id,
            updatedOn = moreRecent(favoritesJsonItem.updated_on, favoritesJsonItem.deleted_on),
            isDeleted = favoritesJsonItem.deleted_on != null
        )
    }
}

// Notes ----------------------------------------------------------------------------------
fun List<NotesJsonItem>.toNotesModels(): List<Note> =
    this.map { notesJsonItem ->
        Note(
            content = notesJsonItem.content,
            refs = notesJsonItem.refs.map {
                // Unlike the other annotation types, these refs are passed to fromVerseId exactly
                // as received, with no padding.
                BibleRefRange(
                    start = BibleRef.fromVerseId(it.start_ref),
                    end = BibleRef.fromVerseId(it.end_ref),
                )
            },
            serverId = notesJsonItem.id,
            updatedOn = moreRecent(notesJsonItem.updated_on, notesJsonItem.deleted_on),
            isDeleted = notesJsonItem.deleted_on != null
        )
    }

/**
 * Ranges are sent as verse-id strings rather than Ints, so no leading zeros are lost in this
 * direction.
 */
fun Note.toJsonRequestBody(): CreateNoteRequest {
    val content = this.content
    // Each range becomes a pair of verse ids.
    val refs = this.refs.map {
        RefPairJsonItem(
            it.start.verseId,
            it.end.verseId
        )
    }
    return CreateNoteRequest(content, refs)
}

/**
 * Returns the more recent of the updated and deleted timestamps.
 */
private fun moreRecent(updatedTimestamp: String, deletedTimestamp: String?): Instant {
    val updated = TimeHelper.parseZonedTimestamp(updatedTimestamp)
    // A null deletion time means the record is live, so only the update time counts.
    deletedTimestamp ?: return updated
    val deleted = TimeHelper.parseZonedTimestamp(deletedTimestamp)
    // On a tie the deleted instant is returned, which is the same instant. For example, updated
    // 10:00Z and deleted 11:00Z gives 11:00Z, while updated 12:00Z and deleted 11:00Z gives
    // 12:00Z.
    return if (updated.isAfter(deleted)) updated else deleted
}

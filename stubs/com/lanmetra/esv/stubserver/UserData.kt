// Stand-in for the app's server, which can't be reached here: what it keeps for each account. Written from the app's calls.
package com.lanmetra.esv.stubserver

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

/** Now, to the millisecond, as every stored time is kept. */
internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)

/** A time as the legacy lists send it and the legacy client reads it: "2024-01-15 10:20:30", server time. */
internal fun Instant.legacy(): String = LEGACY_TIME.format(this)

private val LEGACY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())

/** One account and what the app has stored for it; it lives as long as the server. */
internal class Account(
    val profileId: String,
    val email: String,
    var password: String,
    val firstName: String,
    val lastName: String,
) {
    val createdOn: Instant = now()
    val tokens = mutableSetOf<String>()
    var resetToken: String? = null
    val favorites = mutableListOf<Favorite>()
    val highlights = mutableListOf<Highlight>()
    val notes = mutableListOf<Note>()
    val bookmarks = mutableListOf<Bookmark>()
    val planProgress = mutableMapOf<String, PlanProgress>()
    var homeVerse: HomeVerse? = null
    val ktbAnswers = mutableMapOf<String, MutableMap<String, String>>()

    /** Opens a session: a new token, which the app then sends as X-USERAUTH. */
    fun newSession(): Map<String, String> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens += token
        return mapOf("userauth" to token, "profile_id" to profileId)
    }
}

/**
 * What the four annotation kinds share. A delete only stamps [deletedOn], so the sync lists can
 * tell the app about it; the legacy lists leave deleted items out.
 */
internal abstract class Annotation(val id: Int) {
    val created: Instant = now()
    var updatedOn: Instant = created
    var deletedOn: Instant? = null
    val isActive get() = deletedOn == null
    val changedOn get() = deletedOn ?: updatedOn

    fun touch() {
        updatedOn = now()
    }

    fun delete() {
        if (isActive) deletedOn = now()
    }

    protected fun stamps() = mapOf("updated_on" to updatedOn.toString(), "deleted_on" to deletedOn?.toString())
}

internal class Favorite(id: Int, val startRef: String, val endRef: String) : Annotation(id) {
    fun syncJson() = mapOf("id" to id, "start_ref" to startRef, "end_ref" to endRef) + stamps()

    fun legacyJson() = mapOf(
        "id" to id,
        "created" to created.legacy(),
        "start_ref" to startRef,
        "end_ref" to endRef,
        "resource_uri" to "/v3/favorites/$id/",
    )
}

internal class Highlight(id: Int, val startRef: String, val endRef: String, var color: String) : Annotation(id) {
    fun syncJson() = mapOf("id" to id, "color" to color, "start_ref" to startRef, "end_ref" to endRef) + stamps()

    fun legacyJson() = mapOf(
        "id" to id,
        "class_name" to color,
        "created" to created.legacy(),
        "modified" to updatedOn.legacy(),
        "start_ref" to startRef,
        "end_ref" to endRef,
        "resource_uri" to "/v3/highlights/$id/",
    )
}

/** A note on one or more verse ranges, each a pair of 8-digit verse ids. */
internal class Note(id: Int, var content: String, val refs: List<Pair<String, String>>) : Annotation(id) {
    private fun refsJson() = refs.map { (start, end) -> mapOf("start_ref" to start, "end_ref" to end) }

    fun syncJson() = mapOf("id" to id, "content" to content, "refs" to refsJson()) + stamps()

    fun legacyJson() = mapOf(
        "id" to id,
        "content" to content,
        "created" to created.legacy(),
        "modified" to updatedOn.legacy(),
        "refs" to refsJson(),
        "resource_uri" to "/v3/my-notes/$id/",
    )
}

/** The one bookmark of a color (red, blue or gold); setting the color again moves it. */
internal class Bookmark(id: Int, val color: String, var ref: String) : Annotation(id) {
    fun syncJson() = mapOf("id" to id, "color" to color, "ref" to ref) + stamps()

    fun legacyJson() = mapOf("ref" to ref, "updated_on" to updatedOn.toString())
}

internal class HomeVerse(val ref: String, val updatedOn: Instant)

/** Progress in one reading plan: the readings done, by day number. */
internal class PlanProgress(
    val startedOn: LocalDate,
    val shouldEmail: Boolean,
    val progress: Map<Int, List<Int>>,
    val updatedOn: Instant,
) {
    /** `start_date` is the older name of `started_on`, still read by the legacy plan download. */
    fun json() = mapOf(
        "started_on" to startedOn.toString(),
        "start_date" to startedOn.toString(),
        "should_email" to shouldEmail,
        "progress" to progress.toSortedMap().mapKeys { it.key.toString() },
        "updated_on" to updatedOn.toString(),
    )
}

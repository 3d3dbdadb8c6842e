// Stand-in for the app's server, which can't be reached here: its catalogue, read from seed files. Written from the app's calls.
package com.lanmetra.esv.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * The seed files of [dir] (see the folder `seed/` beside this file). `{{base}}` in them stands for
 * the server's own address, so the URLs they hold lead back to this server.
 */
internal class Seed(private val dir: File, private val baseUrl: String) {
    private fun load(name: String): JsonElement =
        JsonParser.parseString(File(dir, name).readText().replace("{{base}}", baseUrl))

    /** Accounts that exist from the start: email, password, first and last name. */
    val accounts: JsonArray = load("accounts.json").asJsonArray

    /** Book titles in canon order, to read the passages the legacy note upload sends. */
    val books: List<String> = load("books.json").asJsonArray.map { it.asString }
    val library: JsonArray = load("library.json").asJsonArray

    /** Study content (notes and resources) by library item slug. */
    val studyContent: JsonObject = load("study-content.json").asJsonObject

    /** The reading plans and what the plan meta tells besides them (featured, tags...). */
    val plansMeta: JsonObject = load("reading-plans.json").asJsonObject
    val plans: JsonArray = plansMeta.getAsJsonArray("plans")

    /** Reading plan entries (days) by plan slug. */
    val planEntries: JsonObject = load("plan-entries.json").asJsonObject
    val voices: JsonArray = load("voices.json").asJsonArray
    val musicArtists: JsonArray = load("music-artists.json").asJsonArray
    val playlists: JsonObject = load("playlists.json").asJsonObject
    val appUpdates: JsonArray = load("app-updates.json").asJsonArray

    /** The item of [items] whose slug is [slug], if any. */
    fun bySlug(items: JsonArray, slug: String): JsonObject? =
        items.map { it.asJsonObject }.firstOrNull { it.get("slug").asString == slug }

    /** The file [name] of the seed subfolder [folder], or null if there is none (or it lies outside it). */
    fun file(folder: String, name: String): File? {
        val root = File(dir, folder).canonicalFile
        val file = File(root, name).canonicalFile
        return file.takeIf { it.isFile && it.path.startsWith(root.path + File.separator) }
    }
}

// Stand-in for the app's server (its JSON API, audio host and image host), which can't be reached here. Written from the app's calls.
package com.lanmetra.esv.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A password-reset mail the server would have sent: the link carries [uid] and [token]. */
data class ResetMail(val email: String, val uid: String, val token: String)

/**
 * An HTTP server on 127.0.0.1 that answers what the app asks of its server: the JSON API under
 * `/v3/` (and `/v4/` for the legacy plan-progress upload), Bible and music audio under `/audio/`
 * and images under `/media/`, so one server stands for the API, audio and image hosts.
 *
 * It keeps in memory what the app sends (accounts and their tokens, annotations, plan progress,
 * home verse, KTB answers) and serves the catalogue from the files in [seedDir]. API calls need an
 * `X-APIKEY` header (any value; 403 without); personal data also needs the `X-USERAUTH` token that
 * login or sign-up gave (401 without one, 403 for one it did not give). Errors come as
 * `{"error": "..."}`.
 *
 * Port 0 takes a free port; [port] and the URLs tell where it listens once started.
 */
class StubServer(
    private val requestedPort: Int = 0,
    private val seedDir: File = defaultSeedDir(),
) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private lateinit var seed: Seed
    private val accounts = mutableListOf<Account>()
    private val mails = mutableListOf<ResetMail>()
    private var nextId = 1

    val port: Int get() = checkNotNull(server) { "Stand-in server not started" }.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val apiUrl: String get() = "$baseUrl/v3/"
    val apiV4Url: String get() = "$baseUrl/v4/"
    val audioUrl: String get() = "$baseUrl/audio"
    val mediaUrl: String get() = "$baseUrl/media/"

    /** Password-reset mails sent so far, oldest first. */
    val outbox: List<ResetMail> get() = synchronized(this) { mails.toList() }

    fun start(): StubServer {
        require(seedDir.isDirectory) { "Seed folder not found: $seedDir (give it as -Dstubserver.seed=...)" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        val pool = Executors.newFixedThreadPool(4) { task -> Thread(task, "stub-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { exchange -> serve(exchange) }
        server = http
        executor = pool
        synchronized(this) {
            seed = Seed(seedDir, baseUrl)
            seed.accounts.map { it.asJsonObject }.forEach { account ->
                accounts += Account(
                    profileId = (nextId++).toString(),
                    email = account.get("email").asString,
                    password = account.get("password").asString,
                    firstName = account.get("first_name").asString,
                    lastName = account.get("last_name").asString,
                )
            }
        }
        http.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    // region Routing

    private enum class Access {
        /** Audio and images: no headers needed. */
        Open,

        /** API calls: `X-APIKEY` needed; a valid `X-USERAUTH` is read when sent. */
        Key,

        /** Personal data: `X-APIKEY` and a valid `X-USERAUTH` needed. */
        User,
    }

    /** One endpoint; `{name}` in [path] matches one path segment, `{*name}` the rest of the path. */
    private class Route(val method: String, path: String, val access: Access, val handle: (Call) -> Reply) {
        val pattern = Regex(
            path.replace(Regex("\\{(\\*?)\\w+}")) { if (it.groupValues[1] == "*") "(.+)" else "([^/]+)" }
        )
    }

    private val routes: List<Route> = listOf(
        // Account
        Route("POST", "/v3/login/", Access.Key, ::login),
        Route("POST", "/v3/account/", Access.Key, ::createAccount),
        Route("DELETE", "/v3/account/", Access.User) { call -> accounts.remove(call.user); noContent() },
        Route("POST", "/v3/account/password/", Access.User, ::changePassword),
        Route("POST", "/v3/account/password-reset/", Access.Key, ::requestPasswordReset),
        Route("POST", "/v3/account/password-reset/confirm/", Access.Key, ::confirmPasswordReset),
        Route("GET", "/v3/web-subscription/", Access.User) { _ ->
            json(200, mapOf("has_subscription" to false, "management_url" to "$baseUrl/account/subscription/"))
        },
        // Annotations as the legacy code reads them: lists of live items under "objects"
        Route("GET", "/v3/favorites/", Access.User) { call -> legacyList(call.user.favorites) { it.legacyJson() } },
        Route("POST", "/v3/favorites/", Access.User, ::setFavorite),
        Route("DELETE", "/v3/favorites/{id}/", Access.User) { call -> delete(call, call.user.favorites) },
        Route("GET", "/v3/highlights/", Access.User) { call -> legacyList(call.user.highlights) { it.legacyJson() } },
        Route("POST", "/v3/highlights/", Access.User, ::setHighlight),
        Route("DELETE", "/v3/highlights/{id}/", Access.User) { call -> delete(call, call.user.highlights) },
        Route("GET", "/v3/my-notes/", Access.User) { call -> legacyList(call.user.notes) { it.legacyJson() } },
        Route("POST", "/v3/my-notes/", Access.User, ::addNote),
        Route("PUT", "/v3/my-notes/{id}/", Access.User, ::updateNote),
        Route("DELETE", "/v3/my-notes/{id}/", Access.User) { call -> delete(call, call.user.notes) },
        Route("GET", "/v3/bookmarks/", Access.User) { call ->
            json(200, call.user.bookmarks.filter { it.isActive }.associate { it.color to it.legacyJson() })
        },
        Route("POST", "/v3/bookmarks/{color}/", Access.User, ::setBookmark),
        Route("DELETE", "/v3/bookmarks/{color}/", Access.User, ::deleteBookmarkColor),
        // Annotations as the sync reads them: plain lists that include deleted items
        Route("GET", "/v3/sync/favorites/", Access.User) { call ->
            syncList(call, call.user.favorites) { it.syncJson() }
        },
        Route("POST", "/v3/sync/favorites/", Access.User, ::setFavorite),
        Route("DELETE", "/v3/sync/favorites/{id}/", Access.User) { call -> delete(call, call.user.favorites) },
        Route("GET", "/v3/sync/highlights/", Access.User) { call ->
            syncList(call, call.user.highlights) { it.syncJson() }
        },
        Route("POST", "/v3/sync/highlights/", Access.User, ::setHighlight),
        Route("DELETE", "/v3/sync/highlights/{id}/", Access.User) { call -> delete(call, call.user.highlights) },
        Route("GET", "/v3/sync/notes/", Access.User) { call -> syncList(call, call.user.notes) { it.syncJson() } },
        Route("POST", "/v3/sync/notes/", Access.User, ::addNote),
        Route("PUT", "/v3/sync/notes/{id}/", Access.User, ::updateNote),
        Route("DELETE", "/v3/sync/notes/{id}/", Access.User) { call -> delete(call, call.user.notes) },
        Route("GET", "/v3/sync/bookmarks/", Access.User) { call ->
            syncList(call, call.user.bookmarks) { it.syncJson() }
        },
        Route("POST", "/v3/sync/bookmarks/", Access.User, ::setBookmark),
        Route("DELETE", "/v3/sync/bookmarks/{id}/", Access.User) { call -> delete(call, call.user.bookmarks) },
        // Home verse and Knowing the Bible answers
        Route("GET", "/v3/home-verse/", Access.User) { call -> json(200, homeVerseJson(call.user)) },
        Route("PUT", "/v3/home-verse/", Access.User, ::putHomeVerse),
        Route("GET", "/v3/ktb-answers/{slug}/", Access.User) { call ->
            json(200, call.user.ktbAnswers[call.params[0]].orEmpty())
        },
        Route("POST", "/v3/ktb-answers/{slug}/", Access.User) { call ->
            call.user.ktbAnswers.getOrPut(call.params[0]) { mutableMapOf() }[call.string("question_id")] =
                call.optString("answer").orEmpty()
            noContent()
        },
        // Reading plans
        Route("GET", "/v3/plans/", Access.Key) { _ -> json(200, seed.plans) },
        Route("GET", "/v3/plans-meta/", Access.Key, ::plansMeta),
        Route("GET", "/v3/plan-entries/{slug}/", Access.Key) { call ->
            json(200, seed.planEntries.get(call.params[0]) ?: throw HttpError(404, "No such plan"))
        },
        Route("GET", "/v3/plan-progress/{slug}/", Access.User) { call ->
            json(200, progressOf(call).json())
        },
        Route("POST", "/v3/plan-progress/{slug}/", Access.User) { call -> putProgress(call, 201) },
        Route("PUT", "/v3/plan-progress/{slug}/", Access.User) { call -> putProgress(call, 200) },
        Route("DELETE", "/v3/plan-progress/{slug}/", Access.User) { call ->
            progressOf(call)
            call.user.planProgress.remove(call.params[0])
            noContent()
        },
        Route("POST", "/v4/plan-progress/{slug}/", Access.User) { call -> putProgress(call, 201) },
        Route("PUT", "/v4/plan-progress/{slug}/", Access.User) { call -> putProgress(call, 200) },
        // Catalogue
        Route("GET", "/v3/library/", Access.Key) { _ -> json(200, seed.library) },
        Route("GET", "/v3/content-apps/", Access.Key) { _ -> contentApps() },
        Route("GET", "/v3/study-content/{slug}/", Access.Key, ::studyContent),
        Route("GET", "/v3/voices/", Access.Key) { _ -> json(200, seed.voices) },
        Route("GET", "/v3/music-artists/", Access.Key) { _ -> json(200, seed.musicArtists) },
        Route("GET", "/v3/playlists/", Access.Key) { _ -> json(200, seed.playlists) },
        Route("GET", "/v3/app-updates/", Access.Key) { _ -> json(200, seed.appUpdates) },
        // Audio and image hosts
        Route("GET", "/audio/music/{artist}/{file}", Access.Open, ::musicFile),
        Route("GET", "/audio/{voice}/{quality}/{ref}", Access.Open) { call ->
            seed.bySlug(seed.voices, call.params[0]) ?: throw HttpError(404, "No such voice")
            // Every voice, quality and passage gets the same seed file here. Only the voice slug
            // is checked, so the audio a real reading host gives per passage never varies.
            file("audio", "reading.mp3")
        },
        Route("GET", "/media/{*path}", Access.Open) { call -> file("media", call.params[0]) },
    )

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(this) { dispatch(exchange, body) }
        } catch (e: HttpError) {
            json(e.status, mapOf("error" to e.message))
        } catch (e: Exception) {
            json(500, mapOf("error" to e.toString()))
        }
        try {
            exchange.responseHeaders.putAll(reply.headers.mapValues { listOf(it.value) })
            if (reply.bytes == null) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.responseHeaders["Content-Type"] = listOf(reply.contentType)
                exchange.sendResponseHeaders(reply.status, reply.bytes.size.toLong())
                exchange.responseBody.write(reply.bytes)
            }
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(exchange: HttpExchange, body: String): Reply {
        val path = exchange.requestURI.path
        val matching = routes.mapNotNull { route ->
            route.pattern.matchEntire(path)?.let { route to it.groupValues.drop(1) }
        }
        if (matching.isEmpty()) throw HttpError(404, "No such endpoint: $path")
        val (route, params) = matching.firstOrNull { it.first.method == exchange.requestMethod }
            ?: throw HttpError(405, "${exchange.requestMethod} not allowed on $path")
        val account = authorize(route.access, exchange.requestHeaders)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return route.handle(Call(path, params, query, body, account))
    }

    private fun authorize(access: Access, headers: Headers): Account? {
        if (access == Access.Open) return null
        if (headers.getFirst("X-APIKEY").isNullOrBlank()) throw HttpError(403, "An X-APIKEY header is required")
        val token = headers.getFirst("X-USERAUTH")
        val account = accounts.firstOrNull { token in it.tokens }
        if (access == Access.User) {
            if (token.isNullOrBlank()) throw HttpError(401, "Sign-in required (no X-USERAUTH header)")
            if (account == null) throw HttpError(403, "Unknown X-USERAUTH token")
        }
        return account
    }

    // endregion

    // region Account

    private fun accountByEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun login(call: Call): Reply {
        val account = accountByEmail(call.string("email"))?.takeIf { it.password == call.string("password") }
            ?: throw HttpError(401, "Wrong email or password")
        return json(200, account.newSession())
    }

    private fun createAccount(call: Call): Reply {
        val email = call.string("email")
        if ('@' !in email) throw HttpError(400, "Not an email address: $email")
        if (accountByEmail(email) != null) throw HttpError(400, "An account with this email already exists")
        val account = Account(
            profileId = (nextId++).toString(),
            email = email,
            password = call.string("password"),
            firstName = call.optString("first_name").orEmpty(),
            lastName = call.optString("last_name").orEmpty(),
        )
        accounts += account
        return json(201, account.newSession())
    }

    private fun changePassword(call: Call): Reply {
        if (call.string("current_password") != call.user.password) throw HttpError(400, "The current password is wrong")
        call.user.password = call.string("new_password")
        return noContent()
    }

    /** Answers 204 whether or not the email has an account, as a reset request must not tell. */
    private fun requestPasswordReset(call: Call): Reply {
        accountByEmail(call.string("email"))?.let { account ->
            val token = UUID.randomUUID().toString()
            account.resetToken = token
            mails += ResetMail(account.email, account.profileId, token)
        }
        return noContent()
    }

    /** Sets the new password and signs the account out everywhere. */
    private fun confirmPasswordReset(call: Call): Reply {
        val account = accounts
            .firstOrNull { it.profileId == call.string("uid") && it.resetToken == call.string("token") }
            ?: throw HttpError(400, "Invalid or used reset link")
        account.password = call.string("new_password")
        account.resetToken = null
        account.tokens.clear()
        return noContent()
    }

    // endregion

    // region Annotations

    private fun <T : Annotation> legacyList(items: List<T>, view: (T) -> Any) =
        json(200, mapOf("objects" to items.filter { it.isActive }.map(view)))

    /** Every item, deleted ones too; with `modified_since`, only those changed after it. */
    private fun <T : Annotation> syncList(call: Call, items: List<T>, view: (T) -> Any): Reply {
        val since = call.query["modified_since"]?.let(::parseInstant)
        return json(200, items.filter { since == null || it.changedOn > since }.map(view))
    }

    /** 204, also for an item deleted before; 404 for an id never given. */
    private fun delete(call: Call, items: List<Annotation>): Reply {
        val item = items.firstOrNull { it.id.toString() == call.params[0] } ?: throw HttpError(404, "No such item")
        item.delete()
        return noContent()
    }

    /** Created items answer 201 with the path of the new item in `Location`, as `/v3/favorites/42/`. */
    private fun created(location: String, body: Any) = json(201, body, mapOf("Location" to location))

    /** Setting a range that is already a favorite touches it rather than adding a second one. */
    private fun setFavorite(call: Call): Reply {
        val start = call.ref("start_ref")
        val end = call.ref("end_ref")
        val favorite = call.user.favorites.firstOrNull { it.isActive && it.startRef == start && it.endRef == end }
            ?.apply { touch() }
            ?: Favorite(nextId++, start, end).also { call.user.favorites += it }
        return created("${call.path}${favorite.id}/", favorite.syncJson())
    }

    /** The legacy upload names the color `class_name`. Highlighting a range again recolors it. */
    private fun setHighlight(call: Call): Reply {
        val start = call.ref("start_ref")
        val end = call.ref("end_ref")
        val color = call.optString("color") ?: call.string("class_name")
        val highlight = call.user.highlights.firstOrNull { it.isActive && it.startRef == start && it.endRef == end }
            ?.apply { this.color = color; touch() }
            ?: Highlight(nextId++, start, end, color).also { call.user.highlights += it }
        return created("${call.path}${highlight.id}/", highlight.syncJson())
    }

    /** Refs come as `refs` pairs or, from the legacy upload, as one `passage` such as "Genesis 1:1". */
    private fun addNote(call: Call): Reply {
        val refs = call.body.get("refs")?.takeIf { it.isJsonArray }?.asJsonArray?.map {
            val pair = it.asJsonObject
            (verseId(pair.get("start_ref")) ?: throw HttpError(400, "Bad start_ref in refs")) to
                (verseId(pair.get("end_ref")) ?: throw HttpError(400, "Bad end_ref in refs"))
        } ?: passageRef(call.string("passage")).let { listOf(it to it) }
        val note = Note(nextId++, call.string("content"), refs)
        call.user.notes += note
        return created("${call.path}${note.id}/", note.syncJson())
    }

    private fun updateNote(call: Call): Reply {
        val note = call.user.notes.firstOrNull { it.isActive && it.id.toString() == call.params[0] }
            ?: throw HttpError(404, "No such note")
        note.content = call.string("content")
        note.touch()
        return json(200, note.syncJson())
    }

    /** The legacy upload names the color in the path; the sync upload in the body. */
    private fun setBookmark(call: Call): Reply {
        val color = bookmarkColor(call.params.firstOrNull() ?: call.string("color"))
        val ref = call.ref("ref")
        val bookmark = call.user.bookmarks.firstOrNull { it.color == color }
            ?.apply { this.ref = ref; deletedOn = null; touch() }
            ?: Bookmark(nextId++, color, ref).also { call.user.bookmarks += it }
        val location = if (call.params.isEmpty()) "${call.path}${bookmark.id}/" else call.path
        return created(location, bookmark.syncJson())
    }

    /** Clears the bookmark of a color; 204 also when the color had none. */
    private fun deleteBookmarkColor(call: Call): Reply {
        val color = bookmarkColor(call.params[0])
        call.user.bookmarks.firstOrNull { it.color == color }?.delete()
        return noContent()
    }

    private fun bookmarkColor(name: String) =
        name.lowercase().takeIf { it in setOf("red", "blue", "gold") }
            ?: throw HttpError(400, "No bookmark color: $name")

    /** "Genesis 1:1" as the verse id "01001001". */
    private fun passageRef(passage: String): String {
        val match = Regex("(.+?)\\s+(\\d+):(\\d+)").matchEntire(passage.trim())
        val book = match?.let { m ->
            seed.books.indexOfFirst { it.equals(m.groupValues[1], ignoreCase = true) } + 1
        } ?: 0
        if (match == null || book == 0) throw HttpError(400, "Not a passage: $passage")
        return "%02d%03d%03d".format(book, match.groupValues[2].toInt(), match.groupValues[3].toInt())
    }

    // endregion

    // region Home verse

    /** No home verse yet gives `"ref": null`, with the account's creation time as `updated_on`. */
    private fun homeVerseJson(account: Account) = mapOf(
        "ref" to account.homeVerse?.ref,
        "updated_on" to (account.homeVerse?.updatedOn ?: account.createdOn).toString(),
    )

    /** Keeps the verse with the time the app gives it (now if none), and answers it back. */
    private fun putHomeVerse(call: Call): Reply {
        val updatedOn = call.optString("updated_on")?.let(::parseInstant) ?: now()
        call.user.homeVerse = HomeVerse(call.ref("ref"), updatedOn)
        return json(200, homeVerseJson(call.user))
    }

    // endregion

    // region Reading plans

    /**
     * The seed meta with the caller's plans in progress: `in_progress` (slug to last update) and the
     * older `started` (slug to start day).
     */
    private fun plansMeta(call: Call): Reply {
        val meta = seed.plansMeta.deepCopy()
        val progress = call.account?.planProgress.orEmpty()
        meta.add("in_progress", gson.toJsonTree(progress.mapValues { it.value.updatedOn.toString() }))
        meta.add("started", gson.toJsonTree(progress.mapValues { it.value.startedOn.toString() }))
        return json(200, meta)
    }

    /** The caller's progress in the plan of the path; 404 when the plan is unknown or not started. */
    private fun progressOf(call: Call): PlanProgress {
        seed.bySlug(seed.plans, call.params[0]) ?: throw HttpError(404, "No such plan")
        return call.user.planProgress[call.params[0]] ?: throw HttpError(404, "No progress in this plan")
    }

    /**
     * Creates or replaces the progress of a plan. The legacy upload sends `progress` as a JSON text
     * and `started_on` as "2024-01-15 10:20:30"; only the day of it is kept.
     */
    private fun putProgress(call: Call, status: Int): Reply {
        val slug = call.params[0]
        seed.bySlug(seed.plans, slug) ?: throw HttpError(404, "No such plan")
        val startedOn = runCatching { LocalDate.parse(call.string("started_on").take(10)) }
            .getOrElse { throw HttpError(400, "Bad started_on") }
        val raw = call.body.get("progress")?.takeUnless { it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
        val progress = runCatching {
            raw?.asJsonObject?.entrySet()?.associate { (day, readings) ->
                day.toInt() to readings.asJsonArray.map { it.asInt }
            }.orEmpty()
        }.getOrElse { throw HttpError(400, "progress must map day numbers to lists of reading numbers") }
        val shouldEmail = call.body.get("should_email")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        val saved = PlanProgress(startedOn, shouldEmail, progress, now())
        call.user.planProgress[slug] = saved
        return json(status, saved.json())
    }

    // endregion

    // region Catalogue and files

    /** The library as the legacy cover download reads it. */
    private fun contentApps(): Reply = json(200, mapOf("objects" to seed.library.map { it.asJsonObject }.map { item ->
        mapOf(
            "slug" to item.get("slug"),
            "title" to item.get("name"),
            "app_title" to item.get("name"),
            "kind" to item.get("kind"),
            "ranking" to item.get("ranking"),
            "has_access" to item.get("has_access"),
            "cover_url" to mapOf("medium" to item.get("cover_url")),
        )
    }))

    /** 403 for an item the caller has no access to; nobody has a subscription here. */
    private fun studyContent(call: Call): Reply {
        val item = seed.bySlug(seed.library, call.params[0]) ?: throw HttpError(404, "No such library item")
        if (!item.get("has_access").asBoolean) throw HttpError(403, "No access to ${call.params[0]}")
        val content = seed.studyContent.get(call.params[0])
            ?: JsonObject().apply { add("notes", JsonArray()); add("resources", JsonArray()) }
        return json(200, content)
    }

    /** The app counts an artist's tracks (`tracks` is a number); any file of the music folder is served. */
    private fun musicFile(call: Call): Reply {
        seed.bySlug(seed.musicArtists, call.params[0]) ?: throw HttpError(404, "No such artist")
        return file("audio/music", call.params[1])
    }

    private fun file(folder: String, name: String): Reply {
        val file = seed.file(folder, name) ?: throw HttpError(404, "No such file: $name")
        val type = when (file.extension.lowercase()) {
            "mp3" -> "audio/mpeg"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            else -> "application/octet-stream"
        }
        return Reply(200, file.readBytes(), type)
    }

    // endregion

    private fun json(status: Int, body: Any?, headers: Map<String, String> = emptyMap()) =
        Reply(status, gson.toJson(body).toByteArray(), "application/json; charset=utf-8", headers)

    private fun noContent() = Reply(204)

    private class Reply(
        val status: Int,
        val bytes: ByteArray? = null,
        val contentType: String = "",
        val headers: Map<String, String> = emptyMap(),
    )

    private class HttpError(val status: Int, override val message: String) : Exception(message)

    /** One request: path parameters, query, JSON body and the signed-in account. */
    private class Call(
        val path: String,
        val params: List<String>,
        val query: Map<String, String>,
        private val rawBody: String,
        val account: Account?,
    ) {
        /** The signed-in account; routes with [Access.User] always have one. */
        val user: Account get() = account!!

        val body: JsonObject by lazy {
            runCatching { JsonParser.parseString(rawBody).asJsonObject }
                .getOrElse { throw HttpError(400, "The body must be a JSON object") }
        }

        fun optString(name: String): String? = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString

        fun string(name: String): String =
            optString(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing $name")

        fun ref(name: String): String =
            verseId(body.get(name)) ?: throw HttpError(400, "Missing or bad verse id: $name")
    }

    private companion object {
        val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** A verse id sent as number or text, 7 or 8 digits, as its 8-digit text. */
        fun verseId(value: JsonElement?): String? =
            value?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.padStart(8, '0')
                ?.takeIf { Regex("\\d{8}").matches(it) }

        fun parseInstant(text: String): Instant =
            runCatching { OffsetDateTime.parse(text).toInstant() }
                .getOrElse { throw HttpError(400, "Not a zoned timestamp: $text") }
    }
}

/**
 * The seed folder: the system property `stubserver.seed` if set, else
 * `stubs/com/lanmetra/esv/stubserver/seed` under the working directory (the project folder when
 * run by Maven). The build copies stubs/ to target/src-main, not onto the class path, hence a path.
 */
fun defaultSeedDir(): File =
    System.getProperty("stubserver.seed")?.let(::File)
        ?: File(System.getProperty("user.dir"), "stubs/com/lanmetra/esv/stubserver/seed")

/** Starts the stand-in on the port given as first argument (8099 if none) and serves until stopped. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8099).start()
    println("Stand-in server: API ${server.apiUrl}, audio ${server.audioUrl}, images ${server.mediaUrl}")
    Thread.currentThread().join()
}

/*
 * Gives each base URL from the optional server property when it is set, and otherwise from the
 * fixed public host of that kind.
 */
package com.lanmetra.esv.remote

/**
 * Where the app's server is: the JSON API (v3, and v4 for the legacy plan-progress upload), the
 * audio host and the image host. Every base URL in the app is read from here.
 *
 * One setting moves them all: the system property [SERVER_PROPERTY], such as
 * `http://127.0.0.1:8099`, puts the API under `/v3/` and `/v4/`, audio under `/audio` and images
 * under `/media/` of that one server, as the stand-in server in stubs/ serves them. Tests and the
 * start set it; unset, the public hosts are used. It is read on each use, so it may be set at any
 * time before the first request.
 */
object BaseUrls {
    /**
     * Set with System.setProperty or with a -D option on the JVM.
     */
    const val SERVER_PROPERTY = "esv.server"

    /**
     * Trailing slashes are cut so none is doubled before /v3/ and the other paths. A value that is
     * empty or only slashes counts as unset.
     */
    private val server: String?
        get() = System.getProperty(SERVER_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The JSON API, ending in a slash, as Retrofit and the legacy tasks append paths to it. */
    val api: String
        get() = server?.let { "$it/v3/" } ?: "https://www.esv.org/v3/"

    /**
     * Built the same way as api, but under /v4/; it also ends in a slash.
     */
    val apiV4: String
        get() = server?.let { "$it/v4/" } ?: "https://www.esv.org/v4/"

    /** The audio host, without a trailing slash: `<audio>/<voice>/<quality>/<ref>`. */
    val audio: String
        get() = server?.let { "$it/audio" } ?: "https://audio.esv.org"

    /** The image host's media folder, ending in a slash, as study content links its images. */
    val media: String
        get() = server?.let { "$it/media/" } ?: "https://static.media.example/media/"
}

/*
 * Downloads the user's highlights over HTTPS and mirrors them into the local database. The GET
 * request always carries the API key, and carries the user auth header only when logged in. Every
 * highlight in the response is written through updateHighlightLocally. Local highlights whose
 * server id was absent from the response are then deleted. It returns false on a connection
 * failure or a non-200 status, and true after a mirror finishes.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.sync.di.ApiConfig
import com.lanmetra.esv.sync.readStream
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import java.io.BufferedInputStream
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class SyncHighlightsFromServerUseCase @Inject constructor(
    private val dbClient: DatabaseClient,
    private val apiConfig: ApiConfig,
    private val isLoggedIn: IsLoggedInUseCase,
    private val getUserAuthKey: GetUserAuthKeyUseCase
) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke(): Boolean {

        // The large limit asks for all highlights in one response, and no further pages are
        // requested.
        val url = URL("${apiConfig.url}highlights/?limit=999999")
        val connection = url.openConnection() as HttpsURLConnection
        connection.doOutput = false
        connection.doInput = true
        connection.requestMethod = "GET"
        connection.setRequestProperty("X-APIKEY", apiConfig.apiKey)
        if (isLoggedIn()) { //Only if we're actually logged in will we send this.
            connection.setRequestProperty("X-USERAUTH", getUserAuthKey())
        }

        val code: Int
        try {
            // Reading responseCode is what sends the request, so any exception here is treated as
            // no network and returns false before the database is touched.
            code = connection.responseCode
        } catch (e: Exception) {
            CedarLog.d("Cannot download highlights. No network connection.")
            return false
        }
        if (code == HttpsURLConnection.HTTP_OK) {
            val inputStream = connection.inputStream
            val responseString = readStream(BufferedInputStream(inputStream))
            val responseJSON = JSONObject(responseString)
            connection.disconnect()
            val highlightsArray = responseJSON.getJSONArray("objects")
            // This snapshot of local highlights is taken before any server rows are written; each
            // server id seen in the loop removes its matches, so what remains afterwards was not
            // on the server.
            val localCopy = dbClient.getHighlights(999999).toMutableList()
            for (i in 0 until highlightsArray.length()) {
                val currentHighlight = highlightsArray.getJSONObject(i)
                val colorString = currentHighlight.getString("class_name")
                val modifiedDate = currentHighlight.getString("modified")
                var location = currentHighlight.getString("start_ref")
                val resourceUri = currentHighlight.getString("resource_uri")
                val resourceUriArray = resourceUri.split("/".toRegex()).toTypedArray()
                // The id is the fourth "/"-separated segment, e.g. a value shaped like "/a/b/123/"
                // splits into "", "a", "b", "123", "", giving "123"; a URI with fewer segments
                // throws here.
                val serverID = resourceUriArray[3]
                // A seven-character ref is padded to eight, e.g. "1001001" becomes "01001001".
                if (location.length == 7) {
                    location = "0$location"
                }
                val importedHighlight = Highlight(-1, location, "", colorString, modifiedDate, serverID, 0)
                // Each server highlight is written unconditionally, with no modified-date
                // comparison like the notes sync uses.
                dbClient.updateHighlightLocally(importedHighlight)
                // Walking the indices backwards keeps removeAt from shifting entries not yet
                // visited, and every case-insensitive match is removed, duplicates included.
                for (x in localCopy.indices.reversed()) {
                    val localNote = localCopy[x]
                    if (localNote.server_id.equals(
                            serverID,
                            ignoreCase = true
                        )
                    ) {
                        localCopy.removeAt(x)
                    }

                }
            }
            for (localNote in localCopy) { //Any highlights that are left in this array didn't show up on server, thus must've been deleted there.
                // Deletion is keyed by verse location rather than by server id.
                dbClient.deleteHighlightLocally(localNote.verse_location)
            }
            return true
        }
        // Any status other than 200 returns false without changing the database.
        val errorStream = connection.errorStream
        BufferedInputStream(errorStream)
        return false
    }
}

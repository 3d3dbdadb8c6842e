/*
 * Downloads the user's notes over HTTPS and reconciles them with the local database. A server note
 * overwrites a local one only when doesNoteExistAndNeedUpdating says so for its location and
 * modified time. It is inserted when no note exists at that location. Local notes whose server id
 * was absent from the response are then deleted. Only a connection failure returns false; error
 * bodies and JSON errors still yield true.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.sync.readStream
import com.lanmetra.esv.sync.di.ApiConfig
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import java.io.InputStream
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

class SyncNotesFromServerUseCase @Inject constructor(
    private val dbClient: DatabaseClient,
    private val apiConfig: ApiConfig,
    private val isLoggedIn: IsLoggedInUseCase,
    private val getUserAuthKey: GetUserAuthKeyUseCase
) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke(): Boolean {

        val url = URL("${apiConfig.url}my-notes/?limit=999999")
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
            code = connection.responseCode
        } catch (e: Exception) {
            CedarLog.d("Cannot download notes. No network connection.")
            return false
        }
        val inputStream: InputStream
        // A non-200 body, or an empty stream when errorStream is null, is parsed the same way;
        // such a body usually lacks "objects" or is not JSON, so it ends in the JSONException
        // handler below.
        inputStream = if (code == HttpsURLConnection.HTTP_OK) {
            connection.inputStream.buffered()
        } else {
            (connection.errorStream ?: "".byteInputStream()).buffered()
        }
        val responseJSON: JSONObject
        try {
            val responseString = readStream(inputStream)
            responseJSON = JSONObject(responseString)
            connection.disconnect()
            val notesArray = responseJSON.getJSONArray("objects")
            val localCopy = dbClient.getNotes(999999).toMutableList()
            for (i in 0 until notesArray.length()) {
                val currentNote = notesArray.getJSONObject(i)
                val noteText = currentNote.getString("content")
                val timeCreated = currentNote.getString("created")
                val timeModified = currentNote.getString("modified")
                // Unlike highlights, the server id comes straight from the "id" field.
                val serverID = currentNote.getString("id")
                val refsArray = currentNote.getJSONArray("refs")
                // Only the first ref is used; an empty refs array throws JSONException, which
                // stops the loop and skips all deletions below.
                var location = refsArray.getJSONObject(0).getString("start_ref") //TODO: Maybe make this less hacky to be compatible with multiple refs?
                if (location.length == 7) {
                    location = "0$location"
                }
                // Three cases: an existing stale note is overwritten and marked offline 0, a
                // missing note is inserted, and an up-to-date note is left alone.
                if (dbClient.doesNoteExistAndNeedUpdating(location, timeModified)) {
                    val localNote = dbClient.getNoteByLocation(location)
                    // If the lookup returns null despite the existence check, the note is skipped
                    // silently.
                    if (localNote != null){
                        localNote.note_string = noteText
                        localNote.server_id = serverID
                        localNote.modified = timeModified
                        localNote.offline = 0
                        dbClient.updateNoteLocally(localNote)
                    }
                } else if (!dbClient.doesNoteExist(location)) {
                    val note = Note(-1, location, noteText, timeModified, serverID, 0)
                    dbClient.addNoteLocally(note)
                }
                // Backwards iteration keeps removeAt from shifting unvisited entries; every
                // case-insensitive match is removed.
                for (i in localCopy.indices.reversed()) {
                    val localNote = localCopy[i]
                    if (localNote.server_id.equals(serverID, ignoreCase = true)) {
                        localCopy.removeAt(i)
                    }
                }
            }
            for (localNote in localCopy) { //Any notes that are left in this array didn't show up on server, thus must've been deleted there.
                dbClient.deleteNoteLocally(localNote.verse_location)
            }
        } catch (e: JSONException) {
            // The error is only logged, so any notes already written stay written.
            CedarLog.e(e)
        }
        // True is returned whenever a response code was obtained, even if parsing failed.
        return true
    }
}

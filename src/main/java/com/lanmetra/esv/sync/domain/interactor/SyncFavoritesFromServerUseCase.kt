/*
 * Downloads the user's favorite verses and makes the local favorites match the server list. invoke
 * sends an HTTPS GET with the API key and, when the user is logged in, the user auth header, then
 * parses the body as JSON. A server favorite whose location is new is added locally. If the
 * location already exists, the server id is copied onto the local row. Every local favorite whose
 * server id matches a server entry is struck from a working list taken before the loop. Whatever
 * remains in that list afterwards is deleted. Returns false only when no response code can be
 * read.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Favorite
import com.lanmetra.esv.sync.readStream
import com.lanmetra.esv.sync.di.ApiConfig
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject

class SyncFavoritesFromServerUseCase @Inject constructor(
    private val dbClient: DatabaseClient,
    private val apiConfig: ApiConfig,
    private val isLoggedIn: IsLoggedInUseCase,
    private val getUserAuthKey: GetUserAuthKeyUseCase
) {

    suspend operator fun invoke(): Boolean {
        val favoritesURL = URL(apiConfig.url + "favorites/?limit=999999")
        val favoritesApiCall = favoritesURL.openConnection() as HttpsURLConnection
        favoritesApiCall.doOutput = false
        favoritesApiCall.doInput = true
        favoritesApiCall.requestMethod = "GET"
        favoritesApiCall.setRequestProperty("X-APIKEY", apiConfig.apiKey)
        if (isLoggedIn()) {
            favoritesApiCall.setRequestProperty("X-USERAUTH", getUserAuthKey())
        }

        var responseStatus = 0
        try {
            // Reading the code sends the request; a failure here means nothing is read or changed.
            responseStatus = favoritesApiCall.responseCode
        } catch (e: Exception) {
            CedarLog.d("Cannot download favorites. No network connection.")
            return false
        }

        val favoritesResponse: BufferedInputStream
        if (responseStatus == HttpURLConnection.HTTP_OK) {
            favoritesResponse = BufferedInputStream(favoritesApiCall.inputStream)
        } else {
            // A non-200 body is still parsed. A null error stream is replaced by an empty one, and
            // a body that does not yield an object with an objects array ends in the JSONException
            // handler.
            favoritesResponse = BufferedInputStream(favoritesApiCall.errorStream ?: "".byteInputStream())
        }
        try {
            val response = JSONObject(readStream(favoritesResponse))
            favoritesApiCall.disconnect()

            val serverFavorites = response.getJSONArray("objects")
            // This snapshot is taken before any adds, so favorites created in this loop are never
            // in the deletion list.
            var userFavorites = dbClient.getFavorites(999999).toMutableList()

            val cnt = serverFavorites.length()
            for (i in 0 until cnt) {
                val favorite = serverFavorites.getJSONObject(i)
                val createDate = favorite.getString("created")
                var location = favorite.getString("start_ref")
                val serverId = favorite.getString("id")
                // Seven character references gain a leading zero, e.g. "1001001" becomes
                // "01001001", the same rule the bookmark sync applies.
                if (location!!.length == 7) {
                    location = "0$location"
                }
                // An empty start_ref skips the add or update, but still strikes matching entries
                // below.
                if (!location.isEmpty()) {
                    // add it if it doesn't exist
                    if (!dbClient.doesFavoriteExist(location)) {
                        dbClient.addFavorite(location, "", createDate, serverId, true, 0)
                    } else {
                        // sync server id to local store
                        val userFavorite = dbClient.getFavoriteByLocation(location)!!
                        // Only a local row with no server id is updated; one that already has an
                        // id keeps it, even if it differs from serverId.
                        if (userFavorite.server_id.isEmpty()) {
                            val updatedFavorite = Favorite(userFavorite.id, userFavorite.verse_location, userFavorite.verse_text, userFavorite.created, serverId, userFavorite.offline)
                            dbClient.updateFavorite(updatedFavorite, 0, true, false)
                            // Replaced in the unmatched list so the new server id is seen by the
                            // removal loop.
                            val idx = userFavorites.indexOfFirst { it.id == userFavorite.id }
                            if (idx >= 0) userFavorites[idx] = updatedFavorite
                        }
                    }
                }

                // remove it if found
                for (i in userFavorites.size - 1 downTo 0) {
                    if (userFavorites[i].server_id.equals(serverId, ignoreCase = true)) {
                        userFavorites.removeAt(i)
                    }
                }
            }

            // whatever is still left in the local favorites should be deleted.
            for (userFav in userFavorites) {
                // Leftovers are local favorites whose server id matched no entry in the response.
                dbClient.deleteFavorite(userFav.verse_location, true)
            }
        } catch (e: JSONException) {
            // A parse failure is only logged: adds and updates already made stay, the deletion
            // loop is skipped, and true is still returned.
            CedarLog.e(e)
        }

        return true
    }
}

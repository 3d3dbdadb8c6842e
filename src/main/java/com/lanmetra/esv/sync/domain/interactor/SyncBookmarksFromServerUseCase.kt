/*
 * Downloads the user's red, blue and gold bookmarks from the bookmarks endpoint and reconciles
 * them with the three locally stored bookmarks. invoke builds an HTTPS GET with the API key, and
 * adds the user auth header only when the user is logged in. It then reads the response code,
 * which is where a connection failure surfaces. On HTTP 200 the JSON body is parsed into a
 * reference and an update date for each color. Each color is then overwritten, cleared or left
 * alone, depending on the local copy. Returns false when no response code could be read or the
 * status is not 200, and true otherwise, even when there are no local bookmarks to compare.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.telvebex.logging.CedarLog
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.readStream
import com.lanmetra.esv.sync.di.ApiConfig
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class SyncBookmarksFromServerUseCase @Inject constructor(
    private val dbClient: DatabaseClient,
    private val apiConfig: ApiConfig,
    private val isLoggedIn: IsLoggedInUseCase,
    private val getUserAuthKey: GetUserAuthKeyUseCase
) {

    suspend operator fun invoke(): Boolean {
        // The large limit asks for every bookmark in one page; apiConfig.url is joined by plain
        // concatenation, so it needs its own trailing slash.
        val bookmarksURL = URL(apiConfig.url + "bookmarks/?limit=999999")
        val bookmarksApiCall = bookmarksURL.openConnection() as HttpsURLConnection
        bookmarksApiCall.doOutput = false
        bookmarksApiCall.doInput = true
        bookmarksApiCall.requestMethod = "GET"
        bookmarksApiCall.setRequestProperty("X-APIKEY", apiConfig.apiKey)
        if (isLoggedIn()) {
            bookmarksApiCall.setRequestProperty("X-USERAUTH", getUserAuthKey())
        }

        var responseStatus = 0
        try {
            // Reading responseCode is what sends the request, so a missing network throws here and
            // the method returns false before touching the database.
            responseStatus = bookmarksApiCall.responseCode
        } catch (e: Exception) {
            CedarLog.d("Cannot download bookmarks. No network connection.")
            return false
        }

        if (responseStatus == HttpURLConnection.HTTP_OK) {

            // The body is read fully before disconnecting; each color below stays null when its
            // key is absent from the response.
            val response = JSONObject(readStream(BufferedInputStream(bookmarksApiCall.inputStream)))
            bookmarksApiCall.disconnect()
            var redBookmarks: JSONObject? = null
            var red: String? = null
            var redDate: String? = null
            if (response.has("red")) {
                redBookmarks = response.getJSONObject("red")
                // A color object that lacks ref or updated_on makes getString throw a
                // JSONException, which this method does not catch.
                red = redBookmarks!!.getString("ref")
                redDate = redBookmarks.getString("updated_on")
            }

            var blueBookmarks: JSONObject? = null
            var blue: String? = null
            var blueDate: String? = null
            if (response.has("blue")) {
                blueBookmarks = response.getJSONObject("blue")
                blue = blueBookmarks!!.getString("ref")
                blueDate = blueBookmarks.getString("updated_on")
            }

            var goldBookmarks: JSONObject? = null
            var gold: String? = null
            var goldDate: String? = null
            if (response.has("gold")) {
                goldBookmarks = response.getJSONObject("gold")
                gold = goldBookmarks!!.getString("ref")
                goldDate = goldBookmarks.getString("updated_on")
            }

            // if db bookmarks exist for any color
            // check if server copy is newer, if so update
            // a local bookmark without a modified date simply takes the server copy,
            // a color missing on the server is cleared locally
            var localUserPromises = dbClient.getBookMarks()
            // When the database returns no bookmark triple, the parsed server data is dropped and
            // nothing is written.
            if (localUserPromises != null) {
                val userBookmarkRed = localUserPromises.first
                val userBookmarkBlue = localUserPromises.second
                val userBookmarkGold = localUserPromises.third
                // A null reference means the server has no such color, so it is cleared with empty
                // strings and 0. Otherwise the server copy wins when the local modified date is
                // empty or isServerObjectNewer reports the server date as later; a newer local
                // copy is kept as is.
                if (red == null) {
                    dbClient.updateRedBookmarkLocally("", "", 0)
                } else if (userBookmarkRed.modified.isEmpty() || dbClient.isServerObjectNewer(redDate!!, userBookmarkRed.modified)) {
                    // restore the leading zero of a seven digit reference
                    if (red.length == 7) {
                        // For example "1001001" becomes "01001001"; references of any other length
                        // pass through unchanged.
                        red = "0$red"
                    }
                    dbClient.updateRedBookmarkLocally(red, redDate!!, 0)
                }
                // Same rule as red, applied to the blue reference and date.
                if (blue == null) {
                    dbClient.updateBlueBookmarkLocally("", "", 0)
                } else if (userBookmarkBlue.modified.isEmpty() || dbClient.isServerObjectNewer(blueDate!!, userBookmarkBlue.modified)) {
                    // restore the leading zero of a seven digit reference
                    if (blue.length == 7) {
                        blue = "0$blue"
                    }
                    dbClient.updateBlueBookmarkLocally(blue, blueDate!!, 0)
                }
                // Same rule again for gold.
                if (gold == null) {
                    dbClient.updateGoldBookmarkLocally("", "", 0)
                } else if (userBookmarkGold.modified.isEmpty() || dbClient.isServerObjectNewer(goldDate!!, userBookmarkGold.modified)) {
                    // restore the leading zero of a seven digit reference
                    if (gold.length == 7) {
                        gold = "0$gold"
                    }
                    dbClient.updateGoldBookmarkLocally(gold, goldDate!!, 0)
                }
            }
        } else {
            BufferedInputStream(bookmarksApiCall.errorStream)
            // Any status other than 200 ends the sync with false and leaves local bookmarks
            // untouched.
            return false
        }

        return true
    }
}

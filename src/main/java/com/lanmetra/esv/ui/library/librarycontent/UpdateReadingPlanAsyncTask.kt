/*
 * Syncs one reading plan's progress with the server in the background. doInBackground first
 * fetches the server copy through downloadPlanProgress and merges it into the local progress JSON.
 * It then uploads the result with writeStream and, on a 200 or 201 reply, stores the server's
 * answer in the Realm ReadingPlan record with offline set to 0. Any other outcome returns 1, and
 * onPostExecute then sets the record's offline flag to 1. Progress is a JSON object whose keys map
 * to arrays of integer days.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.annotation.SuppressLint

import com.lanmetra.esv.StreamReader
import com.lanmetra.esv.database.DatabaseClient
import com.lanmetra.esv.database.realm.RealmHelper
import com.lanmetra.esv.database.realm.models.ReadingPlan
import com.lanmetra.esv.ui.readingplans.readingplanentry.ReadingPlanEntryFragment
import com.lanmetra.esv.utils.ApiManager
import com.lanmetra.esv.utils.CedarLog
import com.lanmetra.esv.utils.TimeHelper

import io.realm.Realm

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.Date

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The task keeps a reference to a fragment, so the lint warning about a static field leak is
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
class UpdateReadingPlanAsyncTask
/**
 * creates the AsyncTask.
 *
 * @param slug              - slug of reading plan to be updated
 * @param should_email      - If you're going to send e-mail reminders for the reading plan
 * @param progress          - progress stored on the client, as JSON
 * @param start_date        - start date of reading plan, not required
 * @param fromOfflineSync   - when true, the fragment is not updated in onPostExecute
 */
constructor(private val slug: String,
            private val should_email: Boolean,
            private var progress: String,
            private val start_date: Date?,
            fromOfflineSync: Boolean,
            private val mFragment: ReadingPlanEntryFragment? = null) : android.os.AsyncTask<String, Void, Int>() {
    // Set once in init. Its user's auth_key decides whether requests carry X-USERAUTH. The user is
    // asserted non-null, so a missing user throws inside the surrounding try blocks.
    private val _userInstance: DatabaseClient

    // Copied from the constructor argument in init. When true, onPostExecute does not call
    // updateSelection.
    private val mFromOfflineSync: Boolean

    // Returns 0 only when the server accepted the upload and the local record was rewritten from
    // its reply, and 1 on every other path.
    override fun doInBackground(vararg urls: String): Int? {
        val answerJSON = JSONObject()

        // Get progress from server
        var serverValues: Pair<String?, Date?>? = null
        // downloadPlanProgress throws on network, JSON or date-parse errors. These are swallowed,
        // so the upload still happens with the unmerged local progress.
        try {
            serverValues = downloadPlanProgress(slug)
        } catch (e: Exception) {
            // Without server progress the local progress is sent as is
        }
        // Merging happens only when the server returned progress. Without an auth key, or on a
        // non-200 reply, first is null and progress is left untouched.
        if (serverValues?.first != null) {
            val localProgressJSON = if (progress != null) JSONObject(progress) else null
            val serverProgressJSON = if (serverValues.first != null) JSONObject(
                    serverValues.first!!) else null
            val serverPairs = arrayListOf<Pair<String, ArrayList<Int>>>()
            val localPairs = arrayListOf<Pair<String, ArrayList<Int>>>()

            // Need to convert string progress into a list of ints
            if (localProgressJSON != null) {
                // Each key becomes a pair of the key and its day numbers, with array entries
                // expected to be JSON integers. A key whose value is not an array is logged and
                // kept with an empty list.
                for (key in localProgressJSON.keys()) {
                    var days: JSONArray?
                    try {
                        days = localProgressJSON.getJSONArray(key)
                    } catch (e: JSONException) {
                        CedarLog.e("JsonException: " + e.message)
                        CedarLog.e(e)
                        days = null
                    }

                    val progressDaysArray = ArrayList<Int>()
                    if (days != null) {
                        val length = days.length()
                        for (i in 0 until length) {
                            progressDaysArray.add(days.get(i) as Int)
                        }
                    }
                    localPairs.add(Pair(key, progressDaysArray))
                }
            }

            if (serverProgressJSON != null) {
                // Same conversion as for the local JSON, applied to the server's progress.
                for (key in serverProgressJSON.keys()) {
                    var days: JSONArray?
                    try {
                        days = serverProgressJSON.getJSONArray(key)
                    } catch (e: JSONException) {
                        CedarLog.e("JsonException: " + e.message)
                        CedarLog.e(e)
                        days = null
                    }

                    val progressDaysArray = ArrayList<Int>()

                    if (days != null) {
                        val length = days.length()
                        for (i in 0 until length) {
                            progressDaysArray.add(days.get(i) as Int)
                        }
                    }
                    serverPairs.add(Pair(key, progressDaysArray))
                }
            }

            // The list with more keys is the base for the merge, and a tie picks the local list.
            // Example: local {"a":[1,2]} and server {"a":[2,3],"b":[1]} make server the base, so
            // "a" becomes [2,3,1] and the result is {"a":[2,3,1],"b":[1]}.
            val biggerList = if (localPairs.size >= serverPairs.size) localPairs else serverPairs
            val smallerList = if (localPairs.size >= serverPairs.size) serverPairs else localPairs

            smallerList.forEach { smallPair ->
                val smallKey = smallPair.first
                val smallValues = smallPair.second
                var currentKeyInBig = false

                for (bigPair in biggerList) {
                    val bigKey = bigPair.first

                    // For a matching key, the day sets are unioned. Days already present are not
                    // duplicated, and new ones are appended after the existing order.
                    if (bigKey == smallKey) {
                        smallValues.forEach { smallValue ->
                            if (!bigPair.second.contains(smallValue)) {
                                bigPair.second.add(smallValue)
                            }
                        }
                        currentKeyInBig = true
                    }
                }

                // A key found only in the smaller list is added to the base as its whole pair.
                if (!currentKeyInBig) {
                    biggerList.add(smallPair)
                }
            }

            if (biggerList.size > 1) {
                // Keys are sorted as strings, so "10" comes before "2".
                biggerList.sortBy { it.first }
            }

            biggerList.forEach { pair ->
                answerJSON.put(pair.first, JSONArray(pair.second))
            }
            // The merged JSON replaces progress, and this is what writeStream sends below.
            progress = answerJSON.toString()
        }


        try {
            val url = URL(ApiManager.BASE_URL_V4 + ApiManager.PLANS_PROGRESS + "/" + slug + "/")
            val connection = url.openConnection() as HttpsURLConnection
            connection.doOutput = true
            // A known start date sends PUT; otherwise POST is used.
            if (start_date != null) {
                connection.requestMethod = "PUT"
            } else {
                connection.requestMethod = "POST"
            }
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
            // X-USERAUTH is only added when the user has a non-empty auth key.
            if (!_userInstance.user!!.auth_key.equals("", ignoreCase = true)) {
                connection.setRequestProperty("X-USERAUTH", _userInstance.user!!.auth_key)
            }

            try {
                val outputStream = BufferedOutputStream(connection.outputStream)
                // The body must be written before responseCode is read, because reading the code
                // completes the request.
                writeStream(outputStream, should_email, progress, start_date)

                // On success the reply holds the server's stored started_on, should_email,
                // progress and updated_on. These overwrite the local plan fields.
                if (connection.responseCode == 200 || connection.responseCode == 201) {
                    val timeStampFormat = TimeHelper.getDateFormatForReadingPlan()
                    val resultStream: InputStream
                    if (connection.responseCode == 200 || connection.responseCode == 201) {
                        resultStream = BufferedInputStream(connection.inputStream)
                    } else {
                        resultStream = BufferedInputStream(connection.errorStream)
                    }
                    val result = StreamReader.readStream(resultStream)
                    val reader = JSONObject(result)

                    val realm = Realm.getInstance(RealmHelper.realmReadingPlanConfig)
                    // findFirst is asserted non-null, so the plan must already exist locally.
                    // Otherwise the exception is caught below and the task returns 1.
                    val planModel = realm.where<ReadingPlan>(
                            ReadingPlan::class.java).equalTo("slug", slug).findFirst()!!
                    realm.beginTransaction()
                    planModel.progression_start_date = timeStampFormat.parse(
                            reader.getString("started_on"))
                    planModel.progression_should_email = reader.getBoolean("should_email")
                    planModel.progression_progress = reader.get("progress").toString()
                    planModel.progression_updated_on = timeStampFormat.parse(
                            reader.getString("updated_on"))
                    // 0 marks the plan as in sync with the server.
                    planModel.offline = 0
                    realm.copyToRealmOrUpdate(planModel)
                    realm.commitTransaction()
                    realm.close()
                    connection.disconnect()
                    return 0
                }
            } catch (e: Exception) {
                // Failures while writing, reading the reply or updating Realm are logged here.
                // Control then falls through to disconnect and return 1.
                CedarLog.e("No connection, adding task to reading plan")
                CedarLog.e(e)
                e.printStackTrace()
            }
            connection.disconnect()
        } catch (e: Exception) {
            CedarLog.e("Error updating reading plan: " + e.message)
            CedarLog.e(e)
            e.printStackTrace()
            return 1
        }
        // Paths other than a successful sync return 1, so onPostExecute marks the plan offline
        // again.
        return 1
    }

    override fun onPostExecute(result: Int?) {
        super.onPostExecute(result)
        // Runs on the main thread. On failure the plan's offline field is set to the result, 1, so
        // a later offline sync can retry it.
        if (result == 1) {
            val realm = Realm.getInstance(RealmHelper.realmReadingPlanConfig)
            val planModel = realm.where<ReadingPlan>(ReadingPlan::class.java).equalTo("slug", slug).findFirst()!!
            realm.beginTransaction()
            planModel.offline = result
            realm.copyToRealmOrUpdate(planModel)
            realm.commitTransaction()
            realm.close()
        }

        // The fragment is refreshed on both success and failure, but only when the task was not
        // started from offline sync.
        if (!mFromOfflineSync) {
            if (mFragment != null) {
                mFragment.updateSelection()
            }
        }
    }

    // Downloads progress from server together with the updated on date returned from server
    @Throws(Exception::class)
    private fun downloadPlanProgress(keySlug: String): Pair<String?, Date?> {
        // Stays null and is returned, with a null date, when there is no auth key or the reply is
        // not 200. The caller treats a null first value as "nothing to merge".
        val returnProgress: String? = null
        var updatedOnDate: Date? = null
        val resultStream: InputStream
        val timeStampFormat = TimeHelper.getDateFormatForReadingPlan()
        // The GET is only made for users with a non-empty auth key.
        if (!_userInstance.user!!.auth_key.equals("", ignoreCase = true)) {
            var url = URL(ApiManager.URL + ApiManager.PLANS_PROGRESS + "/" + keySlug + "/")
            var connection = url.openConnection() as HttpsURLConnection
            connection.doOutput = false
            connection.doInput = true
            connection.requestMethod = "GET"
            connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)

            if (!_userInstance.user!!.auth_key.equals("", ignoreCase = true)) {
                connection.setRequestProperty("X-USERAUTH", _userInstance.user!!.auth_key)
            }
            if (connection.responseCode == 200) {
                if (connection.responseCode == 200) {
                    resultStream = BufferedInputStream(connection.inputStream)
                } else {
                    resultStream = BufferedInputStream(connection.errorStream)
                }
                val result = StreamReader.readStream(resultStream)
                val json = JSONObject(result)
                connection.disconnect()
                // The progress object is turned back into its JSON string for merging. updated_on
                // is parsed with the reading-plan date format, and a parse error propagates to
                // doInBackground.
                var progress = json.get("progress").toString()
                updatedOnDate = timeStampFormat.parse(json.getString("updated_on"))
                return Pair(progress, updatedOnDate)
            }
        }
        return Pair(returnProgress, updatedOnDate)
    }

    init {
        // Fetched when the task is constructed, before doInBackground reads the user's auth key.
        _userInstance = DatabaseClient.getInstance()
        mFromOfflineSync = fromOfflineSync
    }


    @Throws(IOException::class, JSONException::class)
    fun writeStream(out: OutputStream, should_email: Boolean, progress: String, start_date: Date?) {
        // started_on is the given start date, or the current time when none was supplied.
        val sb: String = if (start_date != null) {
            TimeHelper.getCurrentTimeStampFromDate(start_date)
        } else {
            TimeHelper.getCurrentTimeStampFromDate(Date())
        }

        val serverObject = JSONObject()
        serverObject.put("should_email", should_email)
        // progress is stored as a string, so the body carries it as a JSON string value rather
        // than a nested object.
        serverObject.put("progress", progress)
        serverObject.put("started_on", sb)

        // The body is encoded as UTF-8 bytes. Flushing pushes the buffered bytes to the
        // connection; the stream itself is not closed here.
        out.write(serverObject.toString().toByteArray())
        out.flush()
    }
}

/*
 * Downloads the list of reading plans on a background thread and caches each plan not seen before
 * as JSON in its own SharedPreferences file named after its slug. Known slugs are kept as one
 * comma-joined string in a shared index file. After caching, doInBackground rebuilds mList by
 * reading back every cached plan in index order, so mList also holds plans cached on earlier runs.
 * The context is held weakly. Any failure, including a context that has gone, is caught and turns
 * the result into false.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask

import com.google.gson.Gson
import com.lanmetra.esv.StreamReader
import com.lanmetra.esv.database.DatabaseClient
import com.lanmetra.esv.utils.ApiManager

import java.io.BufferedInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray

class ApiReadingPlansAsyncTask(context: Context) : AsyncTask<String, Int, Boolean>() {
    private val mContext: WeakReference<Context> =
        WeakReference<Context>(context)
    /**
     * getUser() is forced with !!, so a missing user throws inside the try and the task returns
     * false.
     */
    private val _userInstance: DatabaseClient = DatabaseClient.getInstance()
    var mList: MutableList<LibraryApiItem> = mutableListOf<LibraryApiItem>()

    override fun doInBackground(vararg urls: String): Boolean? {
        try {
            val url_query_string = ApiManager.URL + ApiManager.PLANS

            val connection =
                URL(url_query_string).openConnection() as HttpsURLConnection
            connection.doOutput = false
            connection.doInput = true
            connection.requestMethod = "GET"
            connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
            // X-USERAUTH is sent only when the stored auth_key is non-empty; the API key header is
            // always sent.
            if (!_userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
                connection.setRequestProperty("X-USERAUTH", _userInstance.getUser()!!.auth_key)
            }

            val `is`: InputStream?
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // A non-200 response still has its error body read, and JSONArray then throws
                // unless that body is itself an array.
                `is` = BufferedInputStream(connection.inputStream)
            } else {
                `is` = BufferedInputStream(connection.errorStream)
            }

            val result: String? = StreamReader.readStream(`is`)
            val jObj = JSONArray(result)
            connection.disconnect()

            //WRITE TO SHARED PREFERENCES
            val cachePrefs: SharedPreferences = mContext.get()!!.getSharedPreferences("library_item_slug", Context.MODE_PRIVATE)

            //GET ALL KEYS (SLUG)
            var allSlugs: String? = cachePrefs.getString("slugs", null)

            // The loop never clears or rewrites plans that are already cached.
            for (i in 0 until jObj.length()) {
                val item = Gson().fromJson(
                    jObj.getJSONObject(i).toString(),
                    LibraryApiItem::class.java
                )

                // The test is a substring check on the joined string, so with slugs "ab,cd" a new
                // slug "b" counts as present and is not cached.
                if (allSlugs == null || !allSlugs.contains(item.slug!!)) {
                    val itemPrefs = mContext.get()!!.getSharedPreferences(
                        "libraryItem_" + item.slug,
                        Context.MODE_PRIVATE
                    )
                    val editor = itemPrefs.edit()
                    val editor1 = cachePrefs.edit()

                    // The first slug starts the list. Each later one is appended after a comma,
                    // e.g. "ab" then "ab,cd".
                    if (allSlugs == null) {
                        editor1.putString("slugs", item.slug.toString())
                    } else {
                        editor1.putString(
                            "slugs",
                            allSlugs + "," + item.slug
                        )
                    }

                    editor1.commit()
                    // commit() writes synchronously, and the index is re-read so the next item's
                    // check sees the slug just added.
                    allSlugs = mContext.get()!!
                        .getSharedPreferences("library_item_slug", Context.MODE_PRIVATE)
                        .getString("slugs", null)

                    // What is stored is the Gson re-serialization of the parsed item, not the raw
                    // server JSON.
                    val jItem = Gson().toJson(item)
                    editor.putString("json", jItem)
                    editor.commit()

                }
            }

            //GET ALL ITEM PREFS AND STORE INTO ARRAY/LIST MEMBER
            val allPlanKeys: List<String> = allSlugs!!.split(",")
            // allSlugs!! throws when the server returned no plans and nothing was cached before,
            // so the task returns false with mList empty.
            for (planKey in allPlanKeys) {
                val itemPrefs = mContext.get()!!.getSharedPreferences(
                    "libraryItem_" + planKey,
                    Context.MODE_PRIVATE
                )

                mList.add(
                    Gson().fromJson(
                        itemPrefs.getString("json", null),
                        LibraryApiItem::class.java
                    )
                )
            }

        } catch (ex: Exception) {
            // All failures end here: network errors, bad JSON, a missing user or a context that
            // has gone.
            ex.printStackTrace()
            return false
        }

        return true
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
    }
}

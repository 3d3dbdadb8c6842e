/*
 * Syncs reading-plan data from the API into the reading-plan Realm in three steps that must run in
 * order. First, the meta call stores featured and popular data and records the slugs of started
 * plans in mStartList. Next, the plans call stores each plan not yet in Realm, together with its
 * day-by-day readings. Last, progress is fetched for each started slug, and it only reaches plans
 * the earlier steps stored. The first step that throws stops the rest and makes the result false.
 * On success after sign-in, a foreground PersonalFragment is told to finish.
 */
package com.lanmetra.esv.ui.library.librarycontent

import android.os.AsyncTask

import com.google.gson.Gson
import com.lanmetra.esv.StreamReader
import com.lanmetra.esv.database.DatabaseClient
import com.lanmetra.esv.database.realm.RealmHelper
import com.lanmetra.esv.database.realm.models.ContentMetaItem
import com.lanmetra.esv.database.realm.models.Reading
import com.lanmetra.esv.database.realm.models.ReadingContainer
import com.lanmetra.esv.database.realm.models.ReadingPlan
import com.lanmetra.esv.ui.SingleActivity
import com.lanmetra.esv.ui.personal.PersonalFragment
import com.lanmetra.esv.utils.ApiManager
import com.lanmetra.esv.utils.CedarLog
import com.lanmetra.esv.utils.TimeHelper

import io.realm.Realm
import io.realm.RealmList

import java.io.BufferedInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray
import org.json.JSONObject

class ApiReadingPlansMetaAsyncTask(private val fromSignIn: Boolean, singleActivity: SingleActivity? = null) : AsyncTask<String, Void, Boolean>() {

    /**
     * The activity is held weakly so the task does not keep it alive; the reference is null when
     * no activity was passed, and then onPostExecute does nothing.
     */
    private val weakSingleActivity: WeakReference<SingleActivity>? = singleActivity?.let { WeakReference(it) }

    private val userInstance: DatabaseClient = DatabaseClient.getInstance()
    /**
     * Filled only by downloadPlansMeta and read only by downloadPlanProgress, which is why the
     * meta step must run first.
     */
    private val mStartList: MutableList<String> = mutableListOf()

    /**
     * Each step has its own try, so the log names the step that failed and later steps are
     * skipped.
     */
    override fun doInBackground(vararg urls: String): Boolean? {
        try {
            downloadPlansMeta()
        } catch (ex: Exception) {
            CedarLog.e("Error from downloadPlansMeta()")
            ex.printStackTrace()
            return false
        }

        try {
            downloadPlans()
        } catch (ex: Exception) {
            CedarLog.e("Error from downloadPlans()")
            ex.printStackTrace()
            return false
        }

        try {
            downloadPlanProgress()
        } catch (ex: Exception) {
            CedarLog.e("Error from downloadPlanProgress()")
            ex.printStackTrace()
            return false
        }

        return true
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)

        // Only on success after sign-in, and only when the foreground fragment is a
        // PersonalFragment of a live activity.
        if (result && fromSignIn) {
            (weakSingleActivity?.get()?.foregroundFragment as? PersonalFragment)?.finishPersonalActivityFromReadingPlan()
        }
    }

    //No return, because data persisted to database happens in this method.
    private fun downloadPlansMeta() {
        val url_query_string = ApiManager.URL + ApiManager.PLAN_META
        val connection = URL(url_query_string).openConnection() as HttpsURLConnection
        connection.doOutput = false
        connection.doInput = true
        connection.requestMethod = "GET"
        connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
        if (!userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
            connection.setRequestProperty("X-USERAUTH", userInstance.getUser()!!.auth_key)
        }

        // On a non-200 response the error body is read, and JSONObject throws unless that body is
        // a JSON object.
        val `is`: InputStream = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            BufferedInputStream(connection.inputStream)
        } else {
            BufferedInputStream(connection.errorStream)
        }

        val result: String? = StreamReader.readStream(`is`)
        val json = JSONObject(result)
        connection.disconnect()

        // An exception after beginTransaction cancels the transaction; the realm is closed either way.
        val realm = Realm.getInstance(RealmHelper.realmReadingPlanConfig)!!
        realm.beginTransaction()
        try {

        val contentMeta = ContentMetaItem()
        // The keys featured, popular_plans and popular_tags are required; getString and
        // getJSONArray throw when one is missing, which aborts the transaction.
        val featured = json.getString("featured")
        contentMeta.setFeatured(featured)

        val popularPlans = json.getJSONArray("popular_plans")
        contentMeta.setPopular_plans(contentMeta.getListFromJSONArray(popularPlans))

        val popularTags = json.getJSONArray("popular_tags")
        contentMeta.setPopular_tags(contentMeta.getListFromJSONArray(popularTags))

        // started is optional, and only its keys (the slugs) are kept; its values are ignored.
        // names() returns null for an empty object, hence the check.
        if (json.has("started")) {
            val startedJsonArray = json.getJSONObject("started").names()
            if (startedJsonArray != null) {
                for (i in 0 until startedJsonArray.length()) {
                    mStartList.add(startedJsonArray.get(i).toString())
                }
            }
        }

        realm.copyToRealm(contentMeta)
        realm.commitTransaction()
        } finally {
            // After a commit no transaction is open, so the cancel only runs when something threw
            // before commitTransaction.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    private fun downloadPlans() {
        val url_query_string = ApiManager.URL + ApiManager.PLANS

        val connection =
            URL(url_query_string).openConnection() as HttpsURLConnection
        connection.doOutput = false
        connection.doInput = true
        connection.requestMethod = "GET"
        connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
        if (!userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
            connection.setRequestProperty("X-USERAUTH", userInstance.getUser()!!.auth_key)
        }

        val `is`: InputStream = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            BufferedInputStream(connection.inputStream)
        } else {
            BufferedInputStream(connection.errorStream)
        }

        val result: String? = StreamReader.readStream(`is`)
        val jArray = JSONArray(result)
        connection.disconnect()

        val realm = Realm.getInstance(RealmHelper.realmReadingPlanConfig)!!
        // One transaction covers every plan, and a single commit at the end writes them all
        // together.
        realm.beginTransaction()

        for (i in 0 until jArray.length()) {
            val json = jArray.get(i) as JSONObject
            // A failure for one plan, whether a request, JSON or duration-parsing error in
            // getReading, is logged and the loop moves on to the next plan.
            try {
                val slug = json.getString("slug")
                // Blank slugs are skipped, and plans already stored are not downloaded again or
                // refreshed, so their entries stay as first saved.
                if (!slug.isNullOrBlank()) {
                    if (realm.where(ReadingPlan::class.java)
                            .equalTo("slug", slug)
                            .findFirst() == null) {
                        // getReading writes into the transaction opened above rather than its own.
                        getReading(json, realm)
                    }
                }
            } catch (ex: Exception) {
                CedarLog.e("Error from downloadPlans() ++ getReading(json, realm)")
                ex.printStackTrace()
            }
        }

        realm.commitTransaction()
        realm.close()
    }

    private fun downloadPlanProgress() {
        // This realm is closed, and an open transaction cancelled, when the loop ends or throws; a
        // transaction is opened for each started slug even with no auth_key.
        val realm = Realm.getInstance(RealmHelper.realmReadingPlanConfig)
        // The same format parses both start_date and updated_on; a value it cannot parse throws,
        // and the finally block cancels that slug's transaction.
        val sdf = TimeHelper.getDateFormatForReadingPlan()
        try {
        for (key in mStartList) {
            // Each started slug gets its own transaction, which is committed even when nothing was
            // written, e.g. with no auth_key or a non-200 response.
            realm.beginTransaction()

            //If auth_key is set, grab the users reading plan progress.
            if (!userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
                val url_query_string = ApiManager.URL + ApiManager.PLANS_PROGRESS + "/" + key + "/"
                val connection = URL(url_query_string).openConnection() as HttpsURLConnection
                connection.doOutput = false
                connection.doInput = true
                connection.requestMethod = "GET"
                connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
                if (!userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
                    connection.setRequestProperty("X-USERAUTH", userInstance.getUser()!!.auth_key)
                }

                // A non-200 progress response is only logged, and that plan keeps its previous
                // progress fields.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val `is`: InputStream?

                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        `is` = BufferedInputStream(connection.inputStream)
                    } else {
                        `is` = BufferedInputStream(connection.errorStream)
                    }

                    val result: String? = StreamReader.readStream(`is`)
                    val json = JSONObject(result)
                    connection.disconnect()

                    // Progress is applied only to a plan already in Realm; a started slug with no
                    // stored plan is skipped.
                    val plan = realm.where(ReadingPlan::class.java).equalTo("slug", key).findFirst()
                    if (plan != null) {
                        plan.setProgression_start_date(sdf.parse(json.getString("start_date")))
                        plan.setProgression_should_email(json.getBoolean("should_email"))
                        // progress is stored as the text form of whatever JSON value the server
                        // sent, object or array alike.
                        plan.setProgression_progress(json.get("progress").toString())
                        plan.setProgression_updated_on(sdf.parse(json.getString("updated_on")))
                        realm.copyToRealmOrUpdate(plan)
                    }
                } else {
                    CedarLog.w("Downloading Reading Plan, connection response code: ${connection.responseCode}")
                }
            }

            realm.commitTransaction()
        }
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    private fun getReading(json: JSONObject, realm: Realm) {

        // Entries are fetched by slug, with a trailing slash after it.
        val url_query_string = ApiManager.URL + ApiManager.PLAN_ENTRIES + "/" + json.getString("slug")+"/"
        val connection = URL(url_query_string).openConnection() as HttpsURLConnection
        connection.doOutput = false
        connection.doInput = true
        connection.requestMethod = "GET"
        connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
        if (!userInstance.getUser()!!.auth_key.equals("", ignoreCase = true)) {
            connection.setRequestProperty("X-USERAUTH", userInstance.getUser()!!.auth_key)
        }

        val `is`: InputStream = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            BufferedInputStream(connection.inputStream)
        } else {
            BufferedInputStream(connection.errorStream)
        }

        //Result from the fetched data, above.
        val result: String? = StreamReader.readStream(`is`)
        val innerJArray = JSONArray(result)
        connection.disconnect()

        if (json.getString("slug") == "exploring-the-bible") {
            val fixMewhenIWTF = 3
        }
        // The plan summary JSON is mapped onto LibraryApiItem to read its fields.
        val item = Gson().fromJson(json.toString(), LibraryApiItem::class.java)

        // blank duration gives 0 days, "1 Year" gives 365 and "placeholder" gives 100. Otherwise
        // the text before the first space must be an integer, e.g. "30 Days" gives 30, while "Two
        // weeks" throws NumberFormatException and downloadPlans skips the plan.
        val days = when {
            item.duration.isNullOrBlank() -> 0
            item.duration == "1 Year" -> 365
            item.duration == "placeholder" -> 100
            else -> item.duration!!.split(" ")[0].toInt()
        }

        val rPlan = ReadingPlan()
        rPlan.setSlug(item.slug)
        rPlan.setName(item.name)
        rPlan.setDays(days)
        // Every new plan starts at day 0, whatever days is.
        rPlan.setCurrent_day(0)
        // Null text fields are stored as empty strings.
        rPlan.setDuration(item.duration.orEmpty())
        rPlan.setShort_description(item.short_description.orEmpty())
        rPlan.setLong_description(item.long_description.orEmpty())
        rPlan.setPrimary_tag(item.primary_tag.orEmpty())
        rPlan.setBanner_image(item.banner_image.orEmpty())
        rPlan.setPublish_date(item.publish_date ?: "")

        // Secondary tags are copied into a RealmList only when present; otherwise the field is
        // left unset.
        if (item.secondary_tags != null) {
            val secondaryTags = RealmList<String>()
            for (secondary_tag in item.secondary_tags!!) {
                secondaryTags.add(secondary_tag)
            }
            rPlan.setSecondary_tags(secondaryTags)
        }

        // Each element of the entries array is one day, and its zero-based index becomes
        // day_count, so the first day is 0. The number of containers follows the array length, not
        // days.
        for (i in 0 until innerJArray.length()) {
            val readings = innerJArray.getJSONObject(i).get("readings") as JSONArray
            val readingContainer = ReadingContainer()
            readingContainer.setDay_count(i)

            for (j in 0 until readings.length()) {

                val reading = Reading()

                // Each reading needs passage, subheading, devotional_content, video_id and
                // apocrypha; a missing key throws JSONException and drops the whole plan.
                val passage = (readings.get(j) as JSONObject).getString("passage")
                reading.setPassage(passage)
                val subHeading = (readings.get(j) as JSONObject).getString("subheading")
                reading.setSubheading(subHeading)
                val devotionalContent = (readings.get(j) as JSONObject).getString("devotional_content")
                reading.setDevotional_content(devotionalContent)
                val videoId = (readings.get(j) as JSONObject).getString("video_id")
                reading.setVideo_id(videoId)
                val apocrypha = (readings.get(j) as JSONObject).getBoolean("apocrypha")
                reading.setApocrypha(apocrypha)
                readingContainer.readingList.add(reading)
            }
            rPlan.readingContainerList.add(readingContainer)
        }
        // Nothing is written until this point, so a failure earlier in this method leaves no
        // partial plan in the open transaction.
        realm.copyToRealmOrUpdate(rPlan)
    }
}

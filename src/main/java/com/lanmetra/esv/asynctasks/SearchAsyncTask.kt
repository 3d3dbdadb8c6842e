/*
 * Runs a case-insensitive text search over every book's verse array in the background and hands
 * the hits to a SearchResultsReceiver. onPreExecute first records the query with a timestamp in
 * search history. doInBackground also tries a variant of the query in which a short book title is
 * swapped for its full title, and keeps at most three entries per book. onPostExecute clears the
 * receiver's searching flag before delivering the list.
 */
package com.lanmetra.esv.asynctasks

import android.content.Context
import android.os.AsyncTask
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.utils.TimeHelper

/**
 * Search for hits in the background
 * tell the fragment to stop searching and set search results
 */
class SearchAsyncTask(input: String, context: Context, fragment: SearchResultsReceiver) : AsyncTask<Void, Void, ArrayList<String>>() {

    val mContext = context
    private val mInput = input
    private val mFragment = fragment
    private val _userInstance: DatabaseClient = DatabaseClient.instance
    private val mVerseHitList = ArrayList<String>()

    override fun onPreExecute() {
        super.onPreExecute()
        val dateStr = TimeHelper.getCurrentTimeStamp()
        _userInstance.addSearchHistory(mInput, dateStr)
    }

    /**
     * search book texts in background
     */
    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        try {
            var pos: Int
            val mBooks = mContext.resources.getStringArray(R.array.titles)
            // titles and titles_short are matched by position, so index pos in the short list
            // gives the full title at the same index in the full list.
            val tempBooks = mContext.resources.getStringArray(R.array.titles_short)

            var tempInput: String? = null

            // replace a short book title in the input with the full title
            for (word in mInput.split(" ")) {
                pos = 0
                for (i in tempBooks) {
                    if (i.trim().equals(word.trim(), true)) {
                        // Each match rebuilds tempInput from the original input, so when several
                        // words match a short title, the last one decides the variant.
                        tempInput = mInput.replace(word.trim(), mBooks[pos])
                    }
                    pos++
                }
            }

            // Search the text for the search terms
            for (i in mBooks) {
                val title = i.replace(" ", "_")
                // The array name is built from the full title with spaces turned into underscores.
                // If no such array exists, getStringArray throws, the exception is caught below,
                // and the hits gathered so far are returned.
                val resId = mContext.resources.getIdentifier("book_${title}", "array", mContext.packageName)

                var hitCounter = 0

                for ((index, verseEntry) in mContext.resources.getStringArray(resId).withIndex()) {
                    var match = verseEntry.contains(mInput, ignoreCase = true)
                    // The expanded query is tried only when the raw input did not match.
                    if (!match && tempInput != null) {
                        match = verseEntry.contains(tempInput, ignoreCase = true)
                    }
                    if (match) {
                        hitCounter += 1
                        when {
                            hitCounter < 3 -> {
                                mVerseHitList += verseEntry
                            }
                            hitCounter == 3 -> {
                                // the third hit is stored as a marker entry carrying the verse index
                                val ref = verseEntry.split("#")[0] + "%" + index + "#third^" + verseEntry.split("^")[1]
                                mVerseHitList += ref
                                break
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On an exception this is whatever was collected before the failure, which may be empty.
        return mVerseHitList
    }

    override fun onPostExecute(hits: ArrayList<String>) {
        super.onPostExecute(hits)
        mFragment.setIsSearching(false)
        mFragment.setSearchResults(hits)
    }
}

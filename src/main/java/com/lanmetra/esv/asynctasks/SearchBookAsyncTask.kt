/*
 * Searches a single book in the background and sends the matches, minus the first
 * ignoreFirstNumHits of them, to the receiver together with position - 1. The book is found from
 * the segment of tag after its first '^', which Util.getBookTitle turns into a title; spaces
 * become underscores to form the array resource name. Any exception is printed, and the hits
 * collected so far are still delivered.
 */
package com.lanmetra.esv.asynctasks

import android.content.Context
import android.os.AsyncTask
import com.lanmetra.esv.utils.Util

/**
 * Search one book, skipping the first matches
 * send the results with the book position to the fragment
 */
class SearchBookAsyncTask(private val input: String, private val tag: String, private val position: Int, private val ignoreFirstNumHits: Int = 0, private val context: Context, private val fragment: SearchResultsReceiver) :
        AsyncTask<Void, Void, ArrayList<String>>() {

    private val hits = ArrayList<String>()

    // search one book only
    override fun doInBackground(vararg params: Void?): ArrayList<String> {
        try {
            val input2 = tag.split("^")[1]
            val bookTitle = Util.getBookTitle(input2, context)
            val title = bookTitle.replace(" ", "_")
            val resId = context.resources.getIdentifier("book_$title", "array", context.packageName)
            // This counts down the matches still to skip. For example, with 3 the first three
            // matches are dropped and the fourth onward are kept; with 0 every match is kept.
            var ignoredHits = ignoreFirstNumHits

            for (verseEntry in context.resources.getStringArray(resId)) {
                val match = verseEntry.contains(input, ignoreCase = true)
                if (match) {
                    // skip the first ignoreFirstNumHits matches
                    if (ignoredHits > 0) {
                        ignoredHits -= 1
                    } else {
                        hits += verseEntry
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hits
    }

    override fun onPostExecute(hits: ArrayList<String>) {
        super.onPostExecute(hits)
        fragment.setSearchBookResults(hits, position - 1)
    }

}

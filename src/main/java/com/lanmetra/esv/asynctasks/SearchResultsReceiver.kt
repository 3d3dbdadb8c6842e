/*
 * Callback contract that the search tasks use to push a searching flag and their result lists to
 * the screen, with one method per kind of update.
 */
package com.lanmetra.esv.asynctasks

/**
 * The search screen as [SearchAsyncTask] and [SearchBookAsyncTask] call it back on the main thread.
 */
interface SearchResultsReceiver {
    fun setIsSearching(mIsSearching: Boolean)

    /** Hits of the whole Bible, at most three a book, the third a "see more" marker. */
    fun setSearchResults(hits: ArrayList<String>)

    /** The further hits of one book, with the zero-based position of its marker. */
    fun setSearchBookResults(hits: ArrayList<String>, position: Int)
}

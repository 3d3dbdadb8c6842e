package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.domain.HtmlText
import java.util.concurrent.LinkedBlockingQueue

/**
 * This class adds an eviction policy to the in-memory cache that only allows for the most recent
 * ones cached. Meaning, it will evict the chapters that were added first.
 *
 * @param maxNumChaptersToCache The max number of chapters to cache.
 */
class BibleTextMemCache(
    private val maxNumChaptersToCache: Int = DEFAULT_MAX_CHAPTERS_TO_CACHE
) {
    private val textCache = mutableMapOf<Int, @HtmlText String>()
    /**
     * The queue holds chapter numbers in insertion order; its head is the oldest entry and the
     * next one evicted.
     */
    private val cachedChapterNumQueue = LinkedBlockingQueue<Int>(maxNumChaptersToCache)

    fun getChapterText(@AbsoluteChapterNum absChapterNum: Int): @HtmlText String? =
        textCache[absChapterNum]

    fun addChapterText(
        @AbsoluteChapterNum absChapterNum: Int,
        @HtmlText text: String
    ) {
        // With the default size of 10, adding an 11th chapter evicts the first one added.
        // Re-adding a cached chapter still evicts and enqueues a duplicate number, so map size and
        // queue length can drift apart.
        if (textCache.size >= maxNumChaptersToCache) {
            // Evict the oldest chapter
            cachedChapterNumQueue.poll()?.also(textCache::remove)
        }

        // Cache the new chapter
        textCache[absChapterNum] = text
        // When the queue is already full, add throws IllegalStateException.
        cachedChapterNumQueue.add(absChapterNum)
    }

    private companion object {
        const val DEFAULT_MAX_CHAPTERS_TO_CACHE = 10
    }
}

/*
 * A queue over an ArrayDeque that adds at the back and removes from the front.
 */
package com.lanmetra.esv.utils

/**
 * A first-in, first-out queue.
 */
class SimpleQueue<T> {
    /**
     * The deque grows as needed, so add never fails for lack of room.
     */
    private val items = ArrayDeque<T>()

    fun add(item: T) {
        items.addLast(item)
    }

    /** Removes and returns the oldest item; throws NoSuchElementException when empty. */
    fun remove(): T = items.removeFirst()

    fun isNotEmpty(): Boolean = items.isNotEmpty()
}

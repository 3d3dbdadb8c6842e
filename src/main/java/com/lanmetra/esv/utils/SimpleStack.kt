/*
 * A stack over an ArrayDeque whose back is the top. Items are pushed and popped at the back, and
 * an empty stack gives null rather than throwing.
 */
package com.lanmetra.esv.utils

/**
 * A last-in, first-out stack; [copy] gives an independent stack with the same items.
 */
class SimpleStack<T> private constructor(private val items: ArrayDeque<T>) {
    /**
     * The private constructor lets copy hand in its own deque, while outside callers only get an
     * empty stack.
     */
    constructor() : this(ArrayDeque())

    fun push(item: T) {
        items.addLast(item)
    }

    /** Removes and returns the top item, or null when empty. */
    fun pop(): T? = items.removeLastOrNull()

    /** The top item, or null when empty. */
    fun peek(): T? = items.lastOrNull()

    fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Copies the deque, so a push or pop on one stack leaves the other unchanged. The items
     * themselves are shared, not copied.
     */
    fun copy(): SimpleStack<T> = SimpleStack(ArrayDeque(items))
}

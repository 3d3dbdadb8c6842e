package com.lanmetra.esv.bible.screen.fragment

import com.lanmetra.esv.utils.SimpleStack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun <T> MutableStateFlow<SimpleStack<T>>.clear() = update { SimpleStack() }

// Returns the top item and removes it, or null when the stack is empty
internal fun <T> MutableStateFlow<SimpleStack<T>>.pop(): T? {
    // The item is read before the update, so a concurrent change between the read and the update
    // can make the returned item differ from the one removed.
    return value.peek()?.also {
        update {
            // Pops a copy so the previous stack value stays unchanged and the flow sees a new
            // value.
            it.copy().apply { pop() }
        }
    }
}

internal fun <T> MutableStateFlow<SimpleStack<T>>.push(item: T) {
    update {
        // Pushes onto a copy for the same reason as pop.
        it.copy().apply { push(item) }
    }
}

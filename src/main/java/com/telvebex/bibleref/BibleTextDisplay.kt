/*
 * Two immutable display states share one current position. Moving returns a copy of the same kind
 * with only the position changed, so the passage list of a Passages display is kept.
 */
package com.telvebex.bibleref

/**
 * What the reader shows: the whole Bible, or a list of passages, each positioned at [currentRef].
 */
sealed class BibleTextDisplay {
    abstract val currentRef: BibleRef

    /** The same text, positioned at [ref]. */
    abstract fun withCurrentRef(ref: BibleRef): BibleTextDisplay
}

data class EntireBible(val ref: BibleRef) : BibleTextDisplay() {
    override val currentRef: BibleRef
        get() = ref

    override fun withCurrentRef(ref: BibleRef): BibleTextDisplay = copy(ref = ref)
}

data class Passages(val passages: List<BibleRefRange>, val atRef: BibleRef) : BibleTextDisplay() {
    override val currentRef: BibleRef
        get() = atRef

    override fun withCurrentRef(ref: BibleRef): BibleTextDisplay = copy(atRef = ref)
}

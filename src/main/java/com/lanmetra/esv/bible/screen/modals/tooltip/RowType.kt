package com.lanmetra.esv.bible.screen.modals.tooltip

/**
 * Chooses whether a row is shown as simple or as expandable.
 */
internal enum class RowType {
    /** A simple representation */
    Simple,
    /**
     * An expandable representation which can be toggled.
     */
    Expandable,
}

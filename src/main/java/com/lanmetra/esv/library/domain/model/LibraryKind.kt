/*
 * Maps library kinds to and from lowercase names, where toString produces the name that fromString
 * reads back.
 */
package com.lanmetra.esv.library.domain.model

enum class LibraryKind {
    Commentary,
    Devotional,
    Language,
    Study,
    Other;

    override fun toString(): String {
        return when (this) {
            Commentary -> "commentary"
            Devotional -> "devotional"
            Language -> "language"
            Study -> "study"
            Other -> "other"
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Study" or any unrecognised string becomes
         * Other, as "other" itself does.
         */
        fun fromString(kind: String): LibraryKind {
            return when (kind) {
                "commentary" -> LibraryKind.Commentary
                "devotional" -> LibraryKind.Devotional
                "language" -> LibraryKind.Language
                "study" -> LibraryKind.Study
                else -> LibraryKind.Other
            }
        }
    }
}

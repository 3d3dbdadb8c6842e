package com.lanmetra.esv.ui.library

import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource

import java.util.Comparator

private fun compareLibraryContent(c1: LibraryContent, c2: LibraryContent): Int {
    // Order by start ref, then resources before notes, then by end ref descending
    val c1IsNote = c1 is LibraryItemNote
    val c1StartRef = when (c1) {
        is LibraryItemNote -> c1.startRef
        is LibraryItemResource -> c1.refs.first().startRef
    }

    val c2IsNote = c2 is LibraryItemNote
    val c2StartRef = when (c2) {
        is LibraryItemNote -> c2.startRef
        is LibraryItemResource -> c2.refs.first().startRef
    }

    val c1EndRef = when (c1) {
        is LibraryItemNote -> c1.endRef
        is LibraryItemResource -> c1.refs.last().endRef
    }

    val c2EndRef = when (c2) {
        is LibraryItemNote -> c2.endRef
        is LibraryItemResource -> c2.refs.last().endRef
    }

    // If the start ref of c2 is after the start ref of c1, put c2 after c1
    return if (c1StartRef < c2StartRef) {
        -1
    } else if (c1StartRef > c2StartRef) {
        1
    }
    // If c1 is a resource and c2 a note, put c1 first
    else if (!c1IsNote && c2IsNote) {
        -1
    }
    // If c2 is a resource and c1 a note, put c2 first
    else if (c1IsNote && !c2IsNote) {
        1
    } else if (c1EndRef > c2EndRef) {
        -1
    } else if (c1EndRef < c2EndRef) {
        1
    } else {
        // Equal start, kind and end compare equal, so a stable sort keeps their input order.
        0
    }
}

internal val libraryContentComparator =
    Comparator { c1: LibraryContent, c2: LibraryContent -> compareLibraryContent(c1, c2) }

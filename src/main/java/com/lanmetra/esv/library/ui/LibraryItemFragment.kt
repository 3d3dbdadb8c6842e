package com.lanmetra.esv.library.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.library.domain.model.LibraryContent
import com.lanmetra.esv.library.domain.model.LibraryItemNote
import com.lanmetra.esv.library.domain.model.LibraryItemResource
import com.lanmetra.esv.ui.cornerstone.PrimaryButton

// Orders by start reference; on equal starts resources come before notes, and wider ranges come first.
private val libraryContentComparator = Comparator<LibraryContent> { content1, content2 ->
    val start1: BibleRef = when (content1) {
        is LibraryItemNote -> content1.startRef
        is LibraryItemResource -> content1.refs.first().startRef
    }
    val start2: BibleRef = when (content2) {
        is LibraryItemNote -> content2.startRef
        is LibraryItemResource -> content2.refs.first().startRef
    }
    // A resource spans from its first ref's start to its last ref's end. An empty refs list throws
    // NoSuchElementException.
    val end1: BibleRef = when (content1) {
        is LibraryItemNote -> content1.endRef
        is LibraryItemResource -> content1.refs.last().endRef
    }
    val end2: BibleRef = when (content2) {
        is LibraryItemNote -> content2.endRef
        is LibraryItemResource -> content2.refs.last().endRef
    }

    when {
        // Two resources compare only by start, so equal starts tie at 0 whatever their ends.
        content1 is LibraryItemResource && content2 is LibraryItemResource -> start1.compareTo(start2)
        start1 < start2 -> -1
        start1 > start2 -> 1
        else -> when {
            // At the same start, a resource sorts before a note.
            content1 is LibraryItemResource && content2 is LibraryItemNote -> -1
            content1 is LibraryItemNote && content2 is LibraryItemResource -> 1
            else -> when {
                // At the same start and of the same kind, the later end sorts first, so Gen
                // 1:1–3:5 comes before Gen 1:1–1:9.
                end1 > end2 -> -1
                end1 < end2 -> 1
                else -> 0
            }
        }
    }
}

@Composable
private fun TableOfContentsButton(onClick: () -> Unit) {
    PrimaryButton(
        onClick = onClick,
        label = "Table of Contents",
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
    )
}

/*
 * Compose screens for writing a new note on selected ranges, or editing an existing note found by
 * local id, both built on NoteEditorScreen with a shared top bar. Saves go through
 * BibleViewModel's addNote or updateNote, which launch the store call, and the screen is dismissed
 * right after without waiting for it.
 */
package com.lanmetra.esv.bible.screen.modals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.screen.fragment.BibleViewModel
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.notes.ui.NoteEditorScreen
import com.lanmetra.esv.ui.cornerstone.CloseIcon
import com.lanmetra.esv.ui.cornerstone.SectionDivider
import com.lanmetra.esv.ui.cornerstone.Subtitle_2_Text
import com.lanmetra.esv.ui.ext.consumeTaps
import com.lanmetra.esv.ui.theme.TelvebexTheme

@Composable
fun AddNoteScreen(
    model: BibleViewModel = hiltViewModel(),
    refs: List<BibleRefRange>,
    onDismiss: () -> Unit,
) {
    // A new Note built from the given ranges, whose refsDesc labels the top bar.
    val data = Note("", refs)
    NoteEditorScreen(
        noteData = data,
        topBar = { onDismiss -> NoteEditorTopBar(data.refsDesc, onDismiss) },
        onSave = { note ->
            model.addNote(note)
            onDismiss()
        },
        onDismiss = onDismiss,
    )
}

@Composable
fun EditNoteScreen(
    model: BibleViewModel = hiltViewModel(),
    localNoteId: String,
    onDismiss: () -> Unit,
) {
    // Renders nothing until the note's flow emits it. Because getNote drops lists without this id,
    // an unknown id leaves the screen empty.
    val data = model.getNote(localNoteId).collectAsState(null).value ?: return
    NoteEditorScreen(
        noteData = data,
        topBar = { onDismiss -> NoteEditorTopBar(data.refsDesc, onDismiss) },
        onSave = { note ->
            model.updateNote(note)
            onDismiss()
        },
        onDismiss = onDismiss,
    )
}

@Composable
private fun NoteEditorTopBar(title: String, onDismiss: () -> Unit) {
    // Fixed-height bar that consumes taps so they do not fall through to content beneath. The
    // title is centered, the close icon sits at the start and a divider runs along the bottom.
    Box(
        modifier = Modifier
            .height(TelvebexTheme.spacing.xxl)
            .background(TelvebexTheme.colors.background_base)
            .consumeTaps()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Subtitle_2_Text(
            text = title,
            color = TelvebexTheme.colors.interactive_default,
            modifier = Modifier.align(Alignment.Center)
        )
        CloseIcon(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = TelvebexTheme.spacing.m),
            onClick = onDismiss,
        )
        SectionDivider(Modifier.align(Alignment.BottomCenter))
    }
}

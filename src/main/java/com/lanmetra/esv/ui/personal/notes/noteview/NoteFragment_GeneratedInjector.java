/*
 * Declares the single method through which a NoteFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal.notes.noteview;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}

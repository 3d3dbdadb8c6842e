/*
 * Declares the single method through which a NoteListFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal.notes;

public interface NoteListFragment_GeneratedInjector {
  void injectNoteListFragment(NoteListFragment noteListFragment);
}

/*
 * Declares the one method a component calls to fill a VersePopUpFragment's injected fields.
 */
package com.lanmetra.esv.ui.bible.popups.versepopup;

public interface VersePopUpFragment_GeneratedInjector {
  void injectVersePopUpFragment(VersePopUpFragment versePopUpFragment);
}

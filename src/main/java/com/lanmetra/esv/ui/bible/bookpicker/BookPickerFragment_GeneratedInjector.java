/*
 * Declares the hook through which a component injects a BookPickerFragment's members.
 */
package com.lanmetra.esv.ui.bible.bookpicker;

public interface BookPickerFragment_GeneratedInjector {
  void injectBookPickerFragment(BookPickerFragment bookPickerFragment);
}

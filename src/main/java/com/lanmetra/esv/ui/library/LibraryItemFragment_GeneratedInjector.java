/*
 * Declares the one method a component calls to fill a LibraryItemFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface LibraryItemFragment_GeneratedInjector {
  void injectLibraryItemFragment(LibraryItemFragment libraryItemFragment);
}

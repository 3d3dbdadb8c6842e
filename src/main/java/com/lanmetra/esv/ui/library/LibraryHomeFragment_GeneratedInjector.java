/*
 * Declares the one method a component calls to fill a LibraryHomeFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface LibraryHomeFragment_GeneratedInjector {
  void injectLibraryHomeFragment(LibraryHomeFragment libraryHomeFragment);
}

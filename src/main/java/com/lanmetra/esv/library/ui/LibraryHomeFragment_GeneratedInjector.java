/*
 * Declares one method that takes a LibraryHomeFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface LibraryHomeFragment_GeneratedInjector {
  void injectLibraryHomeFragment(LibraryHomeFragment libraryHomeFragment);
}

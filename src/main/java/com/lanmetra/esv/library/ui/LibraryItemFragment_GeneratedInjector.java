/*
 * Declares one method that takes a LibraryItemFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface LibraryItemFragment_GeneratedInjector {
  void injectLibraryItemFragment(LibraryItemFragment libraryItemFragment);
}

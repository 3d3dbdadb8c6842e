/*
 * Declares one method that takes a LibraryItemLockedFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface LibraryItemLockedFragment_GeneratedInjector {
  void injectLibraryItemLockedFragment(LibraryItemLockedFragment libraryItemLockedFragment);
}

/*
 * Declares one method that takes a TableOfContentsFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface TableOfContentsFragment_GeneratedInjector {
  void injectTableOfContentsFragment(TableOfContentsFragment tableOfContentsFragment);
}

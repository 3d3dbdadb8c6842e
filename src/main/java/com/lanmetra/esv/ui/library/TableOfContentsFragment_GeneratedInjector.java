/*
 * Declares the one method a component calls to fill a TableOfContentsFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface TableOfContentsFragment_GeneratedInjector {
  void injectTableOfContentsFragment(TableOfContentsFragment tableOfContentsFragment);
}

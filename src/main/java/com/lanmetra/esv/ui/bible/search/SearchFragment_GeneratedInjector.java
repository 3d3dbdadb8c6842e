/*
 * Declares the hook through which a component injects a SearchFragment's fields.
 */
package com.lanmetra.esv.ui.bible.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

/*
 * Declares the hook through which a component injects a SearchResultsFragment's fields.
 */
package com.lanmetra.esv.ui.bible.search;

public interface SearchResultsFragment_GeneratedInjector {
  void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment);
}

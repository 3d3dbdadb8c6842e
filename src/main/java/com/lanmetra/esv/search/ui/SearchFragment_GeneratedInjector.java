/*
 * Declares one method that injects dependencies into a given SearchFragment.
 */
package com.lanmetra.esv.search.ui;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

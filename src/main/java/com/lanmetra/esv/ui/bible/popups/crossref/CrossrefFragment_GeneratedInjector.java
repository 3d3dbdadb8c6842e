/*
 * Declares the one method a component calls to fill a CrossrefFragment's injected fields.
 */
package com.lanmetra.esv.ui.bible.popups.crossref;

public interface CrossrefFragment_GeneratedInjector {
  void injectCrossrefFragment(CrossrefFragment crossrefFragment);
}

/*
 * Declares the hook through which a BibleScreenFragment receives its injected dependencies.
 */
package com.lanmetra.esv.bible.screen;

public interface BibleScreenFragment_GeneratedInjector {
  void injectBibleScreenFragment(BibleScreenFragment fragment);
}

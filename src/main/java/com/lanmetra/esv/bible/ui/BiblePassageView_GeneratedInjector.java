/*
 * Declares the entry point that fills a BiblePassageView's injected fields.
 */
package com.lanmetra.esv.bible.ui;

public interface BiblePassageView_GeneratedInjector {
  void injectBiblePassageView(BiblePassageView biblePassageView);
}

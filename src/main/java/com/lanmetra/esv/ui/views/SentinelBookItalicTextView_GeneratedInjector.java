/*
 * Declares the single entry point that fills the injected fields of a SentinelBookItalicTextView.
 */
package com.lanmetra.esv.ui.views;

public interface SentinelBookItalicTextView_GeneratedInjector {
  void injectSentinelBookItalicTextView(SentinelBookItalicTextView sentinelBookItalicTextView);
}

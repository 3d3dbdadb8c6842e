/*
 * Declares the one call that injects a SentinelBookItalicTextView's dependencies.
 */
package com.lanmetra.esv.views.telvebex;

public interface SentinelBookItalicTextView_GeneratedInjector {
  void injectSentinelBookItalicTextView(SentinelBookItalicTextView sentinelBookItalicTextView);
}

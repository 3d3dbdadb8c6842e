/*
 * Declares the single method through which a HighlightFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal.highlights;

public interface HighlightFragment_GeneratedInjector {
  void injectHighlightFragment(HighlightFragment highlightFragment);
}

/*
 * Declares the single entry point that fills the injected fields of a GothamBookTextView.
 */
package com.lanmetra.esv.ui.views;

public interface GothamBookTextView_GeneratedInjector {
  void injectGothamBookTextView(GothamBookTextView gothamBookTextView);
}

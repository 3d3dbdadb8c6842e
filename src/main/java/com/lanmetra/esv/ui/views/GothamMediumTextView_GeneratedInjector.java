/*
 * Declares the single entry point that fills the injected fields of a GothamMediumTextView.
 */
package com.lanmetra.esv.ui.views;

public interface GothamMediumTextView_GeneratedInjector {
  void injectGothamMediumTextView(GothamMediumTextView gothamMediumTextView);
}

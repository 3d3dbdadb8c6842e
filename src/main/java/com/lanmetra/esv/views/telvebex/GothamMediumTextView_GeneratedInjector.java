/*
 * Declares the one call that injects a GothamMediumTextView's dependencies.
 */
package com.lanmetra.esv.views.telvebex;

public interface GothamMediumTextView_GeneratedInjector {
  void injectGothamMediumTextView(GothamMediumTextView gothamMediumTextView);
}

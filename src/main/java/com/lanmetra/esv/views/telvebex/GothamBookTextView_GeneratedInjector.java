/*
 * Declares the one call that injects a GothamBookTextView's dependencies.
 */
package com.lanmetra.esv.views.telvebex;

public interface GothamBookTextView_GeneratedInjector {
  void injectGothamBookTextView(GothamBookTextView gothamBookTextView);
}

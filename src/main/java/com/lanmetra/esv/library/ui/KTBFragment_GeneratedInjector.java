/*
 * Declares one method that takes a KTBFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface KTBFragment_GeneratedInjector {
  void injectKTBFragment(KTBFragment ktbFragment);
}

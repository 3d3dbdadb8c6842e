/*
 * Declares the one method a component calls to fill a KTBFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface KTBFragment_GeneratedInjector {
  void injectKTBFragment(KTBFragment kTBFragment);
}

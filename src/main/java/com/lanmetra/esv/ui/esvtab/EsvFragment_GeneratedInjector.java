/*
 * Declares the one method a component calls to fill an EsvFragment's injected fields.
 */
package com.lanmetra.esv.ui.esvtab;

public interface EsvFragment_GeneratedInjector {
  void injectEsvFragment(EsvFragment esvFragment);
}

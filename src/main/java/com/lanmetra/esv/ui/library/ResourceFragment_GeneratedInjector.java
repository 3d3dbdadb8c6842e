/*
 * Declares the one method a component calls to fill a ResourceFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface ResourceFragment_GeneratedInjector {
  void injectResourceFragment(ResourceFragment resourceFragment);
}

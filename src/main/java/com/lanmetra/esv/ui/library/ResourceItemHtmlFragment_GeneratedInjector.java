/*
 * Declares the one method a component calls to fill a ResourceItemHtmlFragment's injected fields.
 */
package com.lanmetra.esv.ui.library;

public interface ResourceItemHtmlFragment_GeneratedInjector {
  void injectResourceItemHtmlFragment(ResourceItemHtmlFragment resourceItemHtmlFragment);
}

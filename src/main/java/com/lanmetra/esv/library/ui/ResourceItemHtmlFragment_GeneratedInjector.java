/*
 * Declares one method that takes a ResourceItemHtmlFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface ResourceItemHtmlFragment_GeneratedInjector {
  void injectResourceItemHtmlFragment(ResourceItemHtmlFragment resourceItemHtmlFragment);
}

/*
 * Declares one method that takes a ResourceFragment to inject its dependencies.
 */
package com.lanmetra.esv.library.ui;

public interface ResourceFragment_GeneratedInjector {
  void injectResourceFragment(ResourceFragment resourceFragment);
}

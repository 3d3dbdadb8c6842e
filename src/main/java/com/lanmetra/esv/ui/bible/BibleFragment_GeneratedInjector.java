/*
 * Declares one method that injects dependencies into the BibleFragment passed in.
 */
package com.lanmetra.esv.ui.bible;

public interface BibleFragment_GeneratedInjector
{
  void injectBibleFragment(BibleFragment theBibleFragment);
}

/*
 * Declares the one method a component calls to fill a TutorialFragment's injected fields.
 */
package com.lanmetra.esv.ui.esvtab.tutorial;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}

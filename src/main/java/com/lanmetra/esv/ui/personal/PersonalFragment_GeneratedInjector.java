/*
 * Declares the single method through which a PersonalFragment receives its dependencies.
 */
package com.lanmetra.esv.ui.personal;

public interface PersonalFragment_GeneratedInjector {
  void injectPersonalFragment(PersonalFragment personalFragment);
}

/*
 * Declares the one method a component calls to fill a TranslationFragment's injected fields.
 */
package com.lanmetra.esv.ui.esvtab.translation;

public interface TranslationFragment_GeneratedInjector {
  void injectTranslationFragment(TranslationFragment translationFragment);
}

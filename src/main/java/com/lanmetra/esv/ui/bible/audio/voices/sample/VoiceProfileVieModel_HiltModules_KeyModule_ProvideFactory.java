/*
 * Exposes VoiceProfileVieModel's KeyModule.provide as a Dagger Factory of String, shared through a
 * single lazily created instance.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VoiceProfileVieModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceProfileVieModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; it holds no state, so sharing it across components
    // changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null key, enforcing the rule that a provides method must not
    // return null.
    return Preconditions.checkNotNullFromProvides(VoiceProfileVieModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoiceProfileVieModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceProfileVieModel_HiltModules_KeyModule_ProvideFactory();
  }
}

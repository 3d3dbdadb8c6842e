/*
 * Registers AudioVoicesViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a map of ViewModel bindings keyed by that name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioVoicesViewModel_HiltModules {
  private AudioVoicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string that KeyModule.provide returns must stay identical, or the
     * map entry and the set entry would no longer name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.bible.audio.voices.AudioVoicesViewModel")
    public abstract ViewModel binds(AudioVoicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.ui.bible.audio.voices.AudioVoicesViewModel";
    }
  }
}

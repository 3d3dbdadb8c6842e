/*
 * Registers TextSettingsViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.lanmetra.esv.bible.screen.modals.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextSettingsViewModel_HiltModules {
  /**
   * Private constructor keeps this an uninstantiable holder for the two nested modules.
   */
  private TextSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.bible.screen.modals.settings.TextSettingsViewModel")
    public abstract ViewModel binds(TextSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.bible.screen.modals.settings.TextSettingsViewModel";
    }
  }
}

/*
 * Registers PersonalViewModel for lookup by its full class name. BindsModule puts it into a map of
 * ViewModel keyed by that name, and KeyModule adds the same name to a set of strings.
 */
package com.lanmetra.esv.ui.personal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalViewModel_HiltModules {
  private PersonalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.personal.PersonalViewModel")
    public abstract ViewModel binds(PersonalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value is identical to the StringKey on binds, so both entries carry the same name.
      return "com.lanmetra.esv.ui.personal.PersonalViewModel";
    }
  }
}

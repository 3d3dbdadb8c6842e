/*
 * Registers ReadingPlanEntryViewModel with Dagger under its fully qualified class name. KeyModule
 * adds that name to a string set, and BindsModule places the ViewModel into a map keyed by the
 * same string, so the two literals must stay identical.
 */
package com.lanmetra.esv.ui.readingplans.readingplanentry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadingPlanEntryViewModel_HiltModules {
  private ReadingPlanEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.ui.readingplans.readingplanentry.ReadingPlanEntryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.readingplans.readingplanentry.ReadingPlanEntryViewModel")
    public abstract ViewModel binds(ReadingPlanEntryViewModel vm);
  }
}

/*
 * Registers BibleViewModel with Hilt through two Dagger modules: BindsModule adds it to a
 * ViewModel map, and KeyModule adds a matching string to a set.
 */
package com.lanmetra.esv.ui.bible;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BibleViewModel_HiltModules {
  private BibleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text is identical to the string KeyModule.provide returns; both are
     * BibleViewModel's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.bible.BibleViewModel")
    public abstract ViewModel binds(BibleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.ui.bible.BibleViewModel";
    }
  }
}

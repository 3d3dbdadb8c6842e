/*
 * Registers SingleActivityViewModel with Hilt through two Dagger modules: BindsModule puts the
 * view model into a ViewModel map, and KeyModule adds a string to a string set.
 */
package com.lanmetra.esv.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SingleActivityViewModel_HiltModules {
  private SingleActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same text KeyModule.provide returns, so both bindings name this view
     * model by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.SingleActivityViewModel")
    public abstract ViewModel binds(SingleActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.ui.SingleActivityViewModel";
    }
  }
}

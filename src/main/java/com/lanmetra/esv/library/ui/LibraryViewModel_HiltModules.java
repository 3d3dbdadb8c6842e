/*
 * Registers LibraryViewModel with Dagger under its fully qualified class name. BindsModule adds
 * the view model to a String-keyed ViewModel map, and KeyModule adds the same name to a String
 * set.
 */
package com.lanmetra.esv.library.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.library.ui.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same string as the @StringKey on BindsModule.binds.
      return "com.lanmetra.esv.library.ui.LibraryViewModel";
    }
  }
}

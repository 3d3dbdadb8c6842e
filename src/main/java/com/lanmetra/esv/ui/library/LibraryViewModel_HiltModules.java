/*
 * Registers LibraryViewModel with Hilt through two Dagger modules. One binds the view model into a
 * string-keyed ViewModel map, and the other adds the same key string to a set.
 */
package com.lanmetra.esv.ui.library;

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

    /**
     * This map key must equal the string KeyModule returns, so renaming the class means changing
     * both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.ui.library.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.ui.library.LibraryViewModel";
    }
  }
}

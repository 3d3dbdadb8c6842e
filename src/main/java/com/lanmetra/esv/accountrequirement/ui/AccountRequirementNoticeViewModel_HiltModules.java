/*
 * Declares two Dagger modules that register AccountRequirementNoticeViewModel. BindsModule puts
 * the view model into a string-keyed map of ViewModel bindings. KeyModule adds the same class name
 * to a set of strings.
 */
package com.lanmetra.esv.accountrequirement.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountRequirementNoticeViewModel_HiltModules {
  /**
   * The private constructor stops instances being made, because the class only groups the two
   * modules.
   */
  private AccountRequirementNoticeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same fully qualified class name that KeyModule.provide adds to the set,
     * so the map entry and the set entry line up by that exact string.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanmetra.esv.accountrequirement.ui.AccountRequirementNoticeViewModel")
    public abstract ViewModel binds(AccountRequirementNoticeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.lanmetra.esv.accountrequirement.ui.AccountRequirementNoticeViewModel";
    }
  }
}

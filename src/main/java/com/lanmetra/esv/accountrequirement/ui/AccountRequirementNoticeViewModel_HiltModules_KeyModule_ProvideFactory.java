/*
 * Hands the view model's key string to Dagger through one shared factory object. create returns
 * the holder's singleton, and get delegates to provide, which calls KeyModule.provide.
 */
package com.lanmetra.esv.accountrequirement.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountRequirementNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountRequirementNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(AccountRequirementNoticeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the singleton
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AccountRequirementNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountRequirementNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

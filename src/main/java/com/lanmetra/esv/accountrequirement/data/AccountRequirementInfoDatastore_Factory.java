/*
 * Dagger factory that builds an AccountRequirementInfoDatastore from a Context. get resolves the
 * context provider, while create and newInstance offer provider-based and direct construction.
 */
package com.lanmetra.esv.accountrequirement.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRequirementInfoDatastore_Factory implements Factory<AccountRequirementInfoDatastore> {
  private final Provider<Context> appContextProvider;

  public AccountRequirementInfoDatastore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountRequirementInfoDatastore get() {
    // The provider is resolved on each call, so every get constructs a new datastore.
    return newInstance(appContextProvider.get());
  }

  public static AccountRequirementInfoDatastore_Factory create(
      Provider<Context> appContextProvider) {
    return new AccountRequirementInfoDatastore_Factory(appContextProvider);
  }

  public static AccountRequirementInfoDatastore newInstance(Context appContext) {
    return new AccountRequirementInfoDatastore(appContext);
  }
}

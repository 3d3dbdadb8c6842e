/*
 * Creates GetUserAccountStateFlowUseCase from four inputs: the logged-in check, the local-data
 * check, the account-requirement datastore and SubscriptionManager. HasLocalDataUseCase has its
 * own factory in this package, HasLocalDataUseCase_Factory. That factory takes the bookmark,
 * favorite, highlight and note local data sources and the started-reading-plans check, so this use
 * case sits above that chain.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore;
import com.lanmetra.esv.subscriptions.SubscriptionManager;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserAccountStateFlowUseCase_Factory implements Factory<GetUserAccountStateFlowUseCase> {
  private final Provider<IsLoggedInFlowUseCase> isLoggedInProvider;

  private final Provider<HasLocalDataUseCase> hasLocalDataProvider;

  private final Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public GetUserAccountStateFlowUseCase_Factory(
      Provider<IsLoggedInFlowUseCase> isLoggedInProvider,
      Provider<HasLocalDataUseCase> hasLocalDataProvider,
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.hasLocalDataProvider = hasLocalDataProvider;
    this.accountRequirementInfoDatastoreProvider = accountRequirementInfoDatastoreProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public GetUserAccountStateFlowUseCase get() {
    // Resolution order is isLoggedIn, hasLocalData, datastore, then subscriptionManager; each get
    // yields a new use case.
    return newInstance(isLoggedInProvider.get(), hasLocalDataProvider.get(), accountRequirementInfoDatastoreProvider.get(), subscriptionManagerProvider.get());
  }

  public static GetUserAccountStateFlowUseCase_Factory create(
      Provider<IsLoggedInFlowUseCase> isLoggedInProvider,
      Provider<HasLocalDataUseCase> hasLocalDataProvider,
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new GetUserAccountStateFlowUseCase_Factory(isLoggedInProvider, hasLocalDataProvider, accountRequirementInfoDatastoreProvider, subscriptionManagerProvider);
  }

  /**
   * Parameters follow the constructor's order, and none is checked for null here.
   */
  public static GetUserAccountStateFlowUseCase newInstance(IsLoggedInFlowUseCase isLoggedIn,
      HasLocalDataUseCase hasLocalData,
      AccountRequirementInfoDatastore accountRequirementInfoDatastore,
      SubscriptionManager subscriptionManager) {
    return new GetUserAccountStateFlowUseCase(isLoggedIn, hasLocalData, accountRequirementInfoDatastore, subscriptionManager);
  }
}

/*
 * Builds GetAccountRequirementNoticeToBeShownUseCase from the use case that yields the user's
 * account state and from AccountRequirementInfoDatastore. The same datastore type also reaches
 * GetUserAccountStateFlowUseCase and MarkAccountRequirementNoticeShownUseCase through their
 * factories in this package. A change to how that datastore is bound therefore affects all three.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountRequirementNoticeToBeShownUseCase_Factory implements Factory<GetAccountRequirementNoticeToBeShownUseCase> {
  /**
   * The field name drops Flow, but the provider yields GetUserAccountStateFlowUseCase.
   */
  private final Provider<GetUserAccountStateFlowUseCase> getUserAccountStateProvider;

  private final Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider;

  public GetAccountRequirementNoticeToBeShownUseCase_Factory(
      Provider<GetUserAccountStateFlowUseCase> getUserAccountStateProvider,
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider) {
    this.getUserAccountStateProvider = getUserAccountStateProvider;
    this.accountRequirementInfoDatastoreProvider = accountRequirementInfoDatastoreProvider;
  }

  @Override
  public GetAccountRequirementNoticeToBeShownUseCase get() {
    // Both providers are resolved on every call; whether the same instances come back each time
    // depends on how they are bound, not on this class.
    return newInstance(getUserAccountStateProvider.get(), accountRequirementInfoDatastoreProvider.get());
  }

  public static GetAccountRequirementNoticeToBeShownUseCase_Factory create(
      Provider<GetUserAccountStateFlowUseCase> getUserAccountStateProvider,
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider) {
    return new GetAccountRequirementNoticeToBeShownUseCase_Factory(getUserAccountStateProvider, accountRequirementInfoDatastoreProvider);
  }

  public static GetAccountRequirementNoticeToBeShownUseCase newInstance(
      GetUserAccountStateFlowUseCase getUserAccountState,
      AccountRequirementInfoDatastore accountRequirementInfoDatastore) {
    return new GetAccountRequirementNoticeToBeShownUseCase(getUserAccountState, accountRequirementInfoDatastore);
  }
}

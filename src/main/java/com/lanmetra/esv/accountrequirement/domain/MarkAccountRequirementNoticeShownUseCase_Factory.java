/*
 * Builds MarkAccountRequirementNoticeShownUseCase from a single AccountRequirementInfoDatastore.
 * GetAccountRequirementNoticeToBeShownUseCase_Factory passes the same dependency type to its use
 * case.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.accountrequirement.data.AccountRequirementInfoDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAccountRequirementNoticeShownUseCase_Factory implements Factory<MarkAccountRequirementNoticeShownUseCase> {
  private final Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider;

  public MarkAccountRequirementNoticeShownUseCase_Factory(
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider) {
    this.accountRequirementInfoDatastoreProvider = accountRequirementInfoDatastoreProvider;
  }

  @Override
  public MarkAccountRequirementNoticeShownUseCase get() {
    // The datastore provider is resolved on every call. Whether this use case shares one datastore
    // with the other use cases depends on how the datastore is bound, not on this factory.
    return newInstance(accountRequirementInfoDatastoreProvider.get());
  }

  public static MarkAccountRequirementNoticeShownUseCase_Factory create(
      Provider<AccountRequirementInfoDatastore> accountRequirementInfoDatastoreProvider) {
    return new MarkAccountRequirementNoticeShownUseCase_Factory(accountRequirementInfoDatastoreProvider);
  }

  /**
   * Direct construction for callers that already hold a datastore.
   */
  public static MarkAccountRequirementNoticeShownUseCase newInstance(
      AccountRequirementInfoDatastore accountRequirementInfoDatastore) {
    return new MarkAccountRequirementNoticeShownUseCase(accountRequirementInfoDatastore);
  }
}

/*
 * Builds AccountRequirementNoticeViewModel instances for Dagger. create stores two providers, one
 * for the user data export use case and one for the use case that marks the notice as shown. Each
 * get call pulls one instance from each provider and passes both to newInstance, which runs the
 * view model's constructor.
 */
package com.lanmetra.esv.accountrequirement.ui;

import com.lanmetra.esv.accountrequirement.domain.ExportUserDataUseCase;
import com.lanmetra.esv.accountrequirement.domain.MarkAccountRequirementNoticeShownUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRequirementNoticeViewModel_Factory implements Factory<AccountRequirementNoticeViewModel> {
  private final Provider<ExportUserDataUseCase> exportUserDataProvider;

  private final Provider<MarkAccountRequirementNoticeShownUseCase> markAccountRequirementNoticeShownProvider;

  public AccountRequirementNoticeViewModel_Factory(
      Provider<ExportUserDataUseCase> exportUserDataProvider,
      Provider<MarkAccountRequirementNoticeShownUseCase> markAccountRequirementNoticeShownProvider) {
    this.exportUserDataProvider = exportUserDataProvider;
    this.markAccountRequirementNoticeShownProvider = markAccountRequirementNoticeShownProvider;
  }

  @Override
  public AccountRequirementNoticeViewModel get() {
    // Both providers are asked again on every call, so whether the same use case objects are
    // reused depends on how those providers are scoped. The argument order, export first and then
    // mark-shown, follows the constructor called in newInstance.
    return newInstance(exportUserDataProvider.get(), markAccountRequirementNoticeShownProvider.get());
  }

  public static AccountRequirementNoticeViewModel_Factory create(
      Provider<ExportUserDataUseCase> exportUserDataProvider,
      Provider<MarkAccountRequirementNoticeShownUseCase> markAccountRequirementNoticeShownProvider) {
    return new AccountRequirementNoticeViewModel_Factory(exportUserDataProvider, markAccountRequirementNoticeShownProvider);
  }

  public static AccountRequirementNoticeViewModel newInstance(
      ExportUserDataUseCase exportUserData, MarkAccountRequirementNoticeShownUseCase markAccountRequirementNoticeShown) {
    // It is static, so code that already holds both use cases can build the view model without a
    // factory or any providers.
    return new AccountRequirementNoticeViewModel(exportUserData, markAccountRequirementNoticeShown);
  }
}

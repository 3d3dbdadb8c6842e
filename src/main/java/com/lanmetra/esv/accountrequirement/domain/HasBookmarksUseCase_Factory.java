/*
 * Supplies HasBookmarksUseCase, built from GetActiveBookmarksFlowUseCase. This is the Flow
 * variant, not the GetActiveBookmarksUseCase that ExportUserDataUseCase takes.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasBookmarksUseCase_Factory implements Factory<HasBookmarksUseCase> {
  private final Provider<GetActiveBookmarksFlowUseCase> getActiveBookmarksProvider;

  public HasBookmarksUseCase_Factory(
      Provider<GetActiveBookmarksFlowUseCase> getActiveBookmarksProvider) {
    this.getActiveBookmarksProvider = getActiveBookmarksProvider;
  }

  @Override
  public HasBookmarksUseCase get() {
    // Resolves the provider on each call and wraps the result in a new HasBookmarksUseCase.
    return newInstance(getActiveBookmarksProvider.get());
  }

  public static HasBookmarksUseCase_Factory create(
      Provider<GetActiveBookmarksFlowUseCase> getActiveBookmarksProvider) {
    return new HasBookmarksUseCase_Factory(getActiveBookmarksProvider);
  }

  /**
   * Direct construction for callers that already hold the Flow use case.
   */
  public static HasBookmarksUseCase newInstance(GetActiveBookmarksFlowUseCase getActiveBookmarks) {
    return new HasBookmarksUseCase(getActiveBookmarks);
  }
}

/*
 * Supplies HasHighlightsUseCase, built from GetActiveHighlightsFlowUseCase. This is the Flow
 * variant, not the GetActiveHighlightsUseCase that ExportUserDataUseCase takes.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasHighlightsUseCase_Factory implements Factory<HasHighlightsUseCase> {
  private final Provider<GetActiveHighlightsFlowUseCase> getActiveHighlightsProvider;

  public HasHighlightsUseCase_Factory(
      Provider<GetActiveHighlightsFlowUseCase> getActiveHighlightsProvider) {
    this.getActiveHighlightsProvider = getActiveHighlightsProvider;
  }

  @Override
  public HasHighlightsUseCase get() {
    // Resolves the provider on each call and wraps the result in a new HasHighlightsUseCase.
    return newInstance(getActiveHighlightsProvider.get());
  }

  public static HasHighlightsUseCase_Factory create(
      Provider<GetActiveHighlightsFlowUseCase> getActiveHighlightsProvider) {
    return new HasHighlightsUseCase_Factory(getActiveHighlightsProvider);
  }

  /**
   * Direct construction for callers holding the Flow use case.
   */
  public static HasHighlightsUseCase newInstance(
      GetActiveHighlightsFlowUseCase getActiveHighlights) {
    return new HasHighlightsUseCase(getActiveHighlights);
  }
}

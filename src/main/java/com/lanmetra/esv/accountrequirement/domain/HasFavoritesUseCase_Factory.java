/*
 * Supplies HasFavoritesUseCase, built from GetActiveFavoritesFlowUseCase. This is the Flow
 * variant, not the GetActiveFavoritesUseCase that ExportUserDataUseCase takes.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasFavoritesUseCase_Factory implements Factory<HasFavoritesUseCase> {
  private final Provider<GetActiveFavoritesFlowUseCase> getActiveFavoritesProvider;

  public HasFavoritesUseCase_Factory(
      Provider<GetActiveFavoritesFlowUseCase> getActiveFavoritesProvider) {
    this.getActiveFavoritesProvider = getActiveFavoritesProvider;
  }

  @Override
  public HasFavoritesUseCase get() {
    // Every call resolves the provider again and returns a new HasFavoritesUseCase.
    return newInstance(getActiveFavoritesProvider.get());
  }

  public static HasFavoritesUseCase_Factory create(
      Provider<GetActiveFavoritesFlowUseCase> getActiveFavoritesProvider) {
    return new HasFavoritesUseCase_Factory(getActiveFavoritesProvider);
  }

  /**
   * Direct construction that bypasses the provider.
   */
  public static HasFavoritesUseCase newInstance(GetActiveFavoritesFlowUseCase getActiveFavorites) {
    return new HasFavoritesUseCase(getActiveFavorites);
  }
}

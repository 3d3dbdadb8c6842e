/*
 * Builds GetHomeVerseUseCase objects for dependency injection, passing each one a HomeSettings
 * obtained from a Provider when get is called.
 */
package com.lanmetra.esv.home.domain.interactor;

import com.lanmetra.esv.home.data.HomeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeVerseUseCase_Factory implements Factory<GetHomeVerseUseCase> {
  private final Provider<HomeSettings> homeSettingsProvider;

  public GetHomeVerseUseCase_Factory(Provider<HomeSettings> homeSettingsProvider) {
    this.homeSettingsProvider = homeSettingsProvider;
  }

  @Override
  public GetHomeVerseUseCase get() {
    // Constructs a new use case on each call; the provider decides whether HomeSettings is shared.
    return newInstance(homeSettingsProvider.get());
  }

  public static GetHomeVerseUseCase_Factory create(Provider<HomeSettings> homeSettingsProvider) {
    return new GetHomeVerseUseCase_Factory(homeSettingsProvider);
  }

  /**
   * Static construction path used by get.
   */
  public static GetHomeVerseUseCase newInstance(HomeSettings homeSettings) {
    return new GetHomeVerseUseCase(homeSettings);
  }
}

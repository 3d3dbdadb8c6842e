/*
 * Builds SetHomeVerseUseCase objects for dependency injection from a HomeSettings that a Provider
 * resolves on each get.
 */
package com.lanmetra.esv.home.domain.interactor;

import com.lanmetra.esv.home.data.HomeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetHomeVerseUseCase_Factory implements Factory<SetHomeVerseUseCase> {
  private final Provider<HomeSettings> homeSettingsProvider;

  public SetHomeVerseUseCase_Factory(Provider<HomeSettings> homeSettingsProvider) {
    this.homeSettingsProvider = homeSettingsProvider;
  }

  @Override
  public SetHomeVerseUseCase get() {
    // Every call returns a distinct use case; only the provider decides whether HomeSettings is
    // reused.
    return newInstance(homeSettingsProvider.get());
  }

  /**
   * Wraps the provider in a new factory; no instance is cached.
   */
  public static SetHomeVerseUseCase_Factory create(Provider<HomeSettings> homeSettingsProvider) {
    return new SetHomeVerseUseCase_Factory(homeSettingsProvider);
  }

  public static SetHomeVerseUseCase newInstance(HomeSettings homeSettings) {
    return new SetHomeVerseUseCase(homeSettings);
  }
}

/*
 * Fills a LibraryHomeFragment's login-check use case and settings fields. The constructor stores
 * two providers. injectMembers reads each once and assigns it through a static setter, use case
 * first.
 */
package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryHomeFragment_MembersInjector implements MembersInjector<LibraryHomeFragment> {
  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<Settings> mSettingsProvider;

  public LibraryHomeFragment_MembersInjector(Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<Settings> mSettingsProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<LibraryHomeFragment> create(
      Provider<IsLoggedInUseCase> isLoggedInProvider, Provider<Settings> mSettingsProvider) {
    return new LibraryHomeFragment_MembersInjector(isLoggedInProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(LibraryHomeFragment instance) {
    // If the first provider throws, mSettings stays unassigned, and no field that was already set
    // is rolled back.
    injectIsLoggedIn(instance, isLoggedInProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * Stores the use case object itself, not a result of running it.
   */
  public static void injectIsLoggedIn(LibraryHomeFragment instance, IsLoggedInUseCase isLoggedIn) {
    instance.isLoggedIn = isLoggedIn;
  }

  public static void injectMSettings(LibraryHomeFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}

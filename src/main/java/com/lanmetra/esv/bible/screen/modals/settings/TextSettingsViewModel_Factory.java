/*
 * Builds TextSettingsViewModel instances for Dagger from three providers: an application Context,
 * CopySettings and LibrarySettings. The providers are stored once at construction. Each get()
 * pulls one value from each provider, in that order, and hands them to newInstance, which calls
 * the view model constructor. Any scoping of these dependencies comes from whoever supplies the
 * providers, not from this class.
 */
package com.lanmetra.esv.bible.screen.modals.settings;

import android.content.Context;

import com.lanmetra.esv.settings.CopySettings;
import com.lanmetra.esv.settings.LibrarySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextSettingsViewModel_Factory implements Factory<TextSettingsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<CopySettings> copySettingsProvider;

  private final Provider<LibrarySettings> librarySettingsProvider;

  public TextSettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CopySettings> copySettingsProvider,
      Provider<LibrarySettings> librarySettingsProvider) {
    this.appContextProvider = appContextProvider;
    this.copySettingsProvider = copySettingsProvider;
    this.librarySettingsProvider = librarySettingsProvider;
  }

  @Override
  public TextSettingsViewModel get() {
    // Providers are read on every call and a new view model is built each time; nothing is cached
    // here.
    return newInstance(appContextProvider.get(), copySettingsProvider.get(), librarySettingsProvider.get());
  }

  public static TextSettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CopySettings> copySettingsProvider,
      Provider<LibrarySettings> librarySettingsProvider) {
    return new TextSettingsViewModel_Factory(appContextProvider, copySettingsProvider, librarySettingsProvider);
  }

  /**
   * Static path for callers that already hold the three values, so no factory object is needed.
   */
  public static TextSettingsViewModel newInstance(Context appContext, CopySettings copySettings,
      LibrarySettings librarySettings) {
    return new TextSettingsViewModel(appContext, copySettings, librarySettings);
  }
}

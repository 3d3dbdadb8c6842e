/*
 * Fills three dependency fields of an existing ResourceItemHtmlFragment. injectMembers takes one
 * value from each provider, in the order settings, UI settings, repository. It passes each value
 * to a static setter that writes the field directly.
 */
package com.lanmetra.esv.library.ui;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceItemHtmlFragment_MembersInjector implements MembersInjector<ResourceItemHtmlFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks all three again.
   */
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public ResourceItemHtmlFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider, Provider<LibraryRepository> libraryRepoProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  public static MembersInjector<ResourceItemHtmlFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    return new ResourceItemHtmlFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, libraryRepoProvider);
  }

  /**
   * Calling this twice replaces all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ResourceItemHtmlFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
  }

  public static void injectMSettings(ResourceItemHtmlFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectUiSettings(ResourceItemHtmlFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  /**
   * Like the other setters, this needs a non-private libraryRepo field and can be called on its
   * own to assign just that field.
   */
  public static void injectLibraryRepo(ResourceItemHtmlFragment instance,
      LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }
}

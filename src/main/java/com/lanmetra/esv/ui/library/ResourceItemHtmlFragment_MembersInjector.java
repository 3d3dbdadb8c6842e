/*
 * Fills three fields of a ResourceItemHtmlFragment: settings, UI settings and library repository.
 * The providers are stored at construction. Each injectMembers call reads all three once, in that
 * order, and passes the values to static setters that only assign the fields. Nothing is cached
 * between injections.
 */
package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceItemHtmlFragment_MembersInjector implements MembersInjector<ResourceItemHtmlFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public ResourceItemHtmlFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  /**
   * Static twin of the constructor that returns a new injector for the three given providers on
   * every call.
   */
  public static MembersInjector<ResourceItemHtmlFragment> create(
      Provider<Settings> mSettingsProvider, Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    return new ResourceItemHtmlFragment_MembersInjector(mSettingsProvider, uiSettingsProvider, libraryRepoProvider);
  }

  @Override
  public void injectMembers(ResourceItemHtmlFragment instance) {
    // If a provider throws, the fields set before it keep their new values and the rest keep their
    // old ones.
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

  public static void injectLibraryRepo(ResourceItemHtmlFragment instance,
      LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }
}

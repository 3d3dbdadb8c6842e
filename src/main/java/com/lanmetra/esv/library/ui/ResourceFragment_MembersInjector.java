/*
 * Sets the UI settings and library repository fields of an existing ResourceFragment, asking each
 * provider once per injectMembers call, with UI settings first.
 */
package com.lanmetra.esv.library.ui;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceFragment_MembersInjector implements MembersInjector<ResourceFragment> {
  private final Provider<UISettings> uiSettingsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public ResourceFragment_MembersInjector(Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    this.uiSettingsProvider = uiSettingsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  public static MembersInjector<ResourceFragment> create(Provider<UISettings> uiSettingsProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    return new ResourceFragment_MembersInjector(uiSettingsProvider, libraryRepoProvider);
  }

  /**
   * Both fields are overwritten on every call, and the values are stored without checks.
   */
  @Override
  public void injectMembers(ResourceFragment instance) {
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
  }

  /**
   * These setters assign the fields directly, so those fields cannot be private in
   * ResourceFragment; each setter can also be used alone.
   */
  public static void injectUiSettings(ResourceFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  public static void injectLibraryRepo(ResourceFragment instance, LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }
}

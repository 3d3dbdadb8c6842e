/*
 * Fills a ResourceFragment's UI settings and library repository fields. The constructor keeps two
 * providers. injectMembers reads each once per call and assigns it through a static setter, UI
 * settings first.
 */
package com.lanmetra.esv.ui.library;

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

  @Override
  public void injectMembers(ResourceFragment instance) {
    // Each injection asks both providers again and overwrites any earlier values in the fragment.
    injectUiSettings(instance, uiSettingsProvider.get());
    injectLibraryRepo(instance, libraryRepoProvider.get());
  }

  public static void injectUiSettings(ResourceFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }

  /**
   * The setter assigns the field directly, so the field must be accessible from this package.
   */
  public static void injectLibraryRepo(ResourceFragment instance, LibraryRepository libraryRepo) {
    instance.libraryRepo = libraryRepo;
  }
}

/*
 * Builds a LibraryViewModel from eight dependencies. get() asks each provider for a value at call
 * time and passes the values, in constructor order, to newInstance, which calls the
 * LibraryViewModel constructor. create() only wraps the providers in a new factory. Because
 * newInstance always calls the constructor, each get() returns a new view model, whatever scoping
 * its dependencies have.
 */
package com.lanmetra.esv.library.ui;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.library.domain.interactor.DownloadStudyContentUseCase;
import com.lanmetra.esv.library.domain.interactor.LoadLibraryUseCase;
import com.lanmetra.esv.settings.CurrentBibleTextDisplayDatastore;
import com.lanmetra.esv.settings.LibrarySettings;
import com.lanmetra.esv.utils.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Each field is a Provider, not a value, so no dependency is obtained until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadStudyContentUseCase> downloadStudyContentProvider;

  private final Provider<LoadLibraryUseCase> loadLibraryItemsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<LibrarySettings> settingsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CurrentBibleTextDisplayDatastore> curBibleTextProvider;

  public LibraryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStudyContentUseCase> downloadStudyContentProvider,
      Provider<LoadLibraryUseCase> loadLibraryItemsProvider,
      Provider<LibraryRepository> libraryRepoProvider, Provider<LibrarySettings> settingsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CurrentBibleTextDisplayDatastore> curBibleTextProvider) {
    // The constructor only stores the providers; a failure in any provider shows up later, inside
    // get().
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadStudyContentProvider = downloadStudyContentProvider;
    this.loadLibraryItemsProvider = loadLibraryItemsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.settingsProvider = settingsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.curBibleTextProvider = curBibleTextProvider;
  }

  @Override
  public LibraryViewModel get() {
    // The providers are called left to right, and this argument order must match newInstance's
    // parameter list.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), downloadStudyContentProvider.get(), loadLibraryItemsProvider.get(), libraryRepoProvider.get(), settingsProvider.get(), networkManagerProvider.get(), curBibleTextProvider.get());
  }

  /**
   * Returns a new factory on each call; no instance is cached.
   */
  public static LibraryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStudyContentUseCase> downloadStudyContentProvider,
      Provider<LoadLibraryUseCase> loadLibraryItemsProvider,
      Provider<LibraryRepository> libraryRepoProvider, Provider<LibrarySettings> settingsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CurrentBibleTextDisplayDatastore> curBibleTextProvider) {
    return new LibraryViewModel_Factory(applicationProvider, savedStateHandleProvider, downloadStudyContentProvider, loadLibraryItemsProvider, libraryRepoProvider, settingsProvider, networkManagerProvider, curBibleTextProvider);
  }

  /**
   * Can be used without providers by code that already holds all eight values; it does nothing but
   * call the constructor.
   */
  public static LibraryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DownloadStudyContentUseCase downloadStudyContentUseCase,
      LoadLibraryUseCase loadLibraryItemsUseCase, LibraryRepository libraryRepo,
      LibrarySettings settings, NetworkManager networkManager,
      CurrentBibleTextDisplayDatastore curBibleTextDisplayDatastore) {
    return new LibraryViewModel(application, savedStateHandle, downloadStudyContentUseCase, loadLibraryItemsUseCase, libraryRepo, settings, networkManager, curBibleTextDisplayDatastore);
  }
}

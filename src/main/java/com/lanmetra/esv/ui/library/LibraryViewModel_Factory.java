/*
 * Builds LibraryViewModel objects for Dagger. The constructor or create keeps seven providers.
 * get() reads each of them once and passes the results to newInstance, which calls the view model
 * constructor with the arguments in the same order. No instance is cached, so every get() yields a
 * new LibraryViewModel and repeats all seven provider calls.
 */
package com.lanmetra.esv.ui.library;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.library.domain.interactor.DownloadStudyContentUseCase;
import com.lanmetra.esv.library.domain.interactor.LoadLibraryUseCase;
import com.lanmetra.esv.settings.Settings;
import com.lanmetra.esv.utils.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle comes from a provider like every other argument, so each view model
   * receives whatever handle that provider returns when it is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DownloadStudyContentUseCase> downloadStudyContentProvider;

  private final Provider<LoadLibraryUseCase> loadLibraryItemsProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public LibraryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStudyContentUseCase> downloadStudyContentProvider,
      Provider<LoadLibraryUseCase> loadLibraryItemsProvider,
      Provider<LibraryRepository> libraryRepoProvider, Provider<Settings> settingsProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.downloadStudyContentProvider = downloadStudyContentProvider;
    this.loadLibraryItemsProvider = loadLibraryItemsProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.settingsProvider = settingsProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public LibraryViewModel get() {
    // The providers are read left to right; if one throws, no view model is built and the later
    // providers are not read.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), downloadStudyContentProvider.get(), loadLibraryItemsProvider.get(), libraryRepoProvider.get(), settingsProvider.get(), networkManagerProvider.get());
  }

  /**
   * Returns a new factory with the given seven providers on each call; factories built this way
   * share nothing.
   */
  public static LibraryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DownloadStudyContentUseCase> downloadStudyContentProvider,
      Provider<LoadLibraryUseCase> loadLibraryItemsProvider,
      Provider<LibraryRepository> libraryRepoProvider, Provider<Settings> settingsProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new LibraryViewModel_Factory(applicationProvider, savedStateHandleProvider, downloadStudyContentProvider, loadLibraryItemsProvider, libraryRepoProvider, settingsProvider, networkManagerProvider);
  }

  /**
   * Builds the view model from ready values and bypasses the providers; get() is this method fed
   * from the providers.
   */
  public static LibraryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DownloadStudyContentUseCase downloadStudyContent,
      LoadLibraryUseCase loadLibraryItems, LibraryRepository libraryRepo, Settings settings,
      NetworkManager networkManager) {
    return new LibraryViewModel(application, savedStateHandle, downloadStudyContent, loadLibraryItems, libraryRepo, settings, networkManager);
  }
}

/*
 * Creates DownloadContentImagesUseCase objects for dependency injection by combining an Android
 * Context, an ImageDownloader and a LibraryRepository. Each of these is looked up through a
 * Provider when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.library.data.ImageDownloader;
import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadContentImagesUseCase_Factory implements Factory<DownloadContentImagesUseCase> {
  /**
   * Resolved lazily like the other two providers, so the Context is fetched on each get call.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public DownloadContentImagesUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  @Override
  public DownloadContentImagesUseCase get() {
    // Arguments follow the use case constructor's order: context, image downloader, library
    // repository. Each call returns a new use case.
    return newInstance(applicationContextProvider.get(), imageDownloaderProvider.get(), libraryRepoProvider.get());
  }

  public static DownloadContentImagesUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    // Returns a new factory on each call, keeping the three providers as given.
    return new DownloadContentImagesUseCase_Factory(applicationContextProvider, imageDownloaderProvider, libraryRepoProvider);
  }

  public static DownloadContentImagesUseCase newInstance(Context applicationContext,
      ImageDownloader imageDownloader, LibraryRepository libraryRepo) {
    return new DownloadContentImagesUseCase(applicationContext, imageDownloader, libraryRepo);
  }
}

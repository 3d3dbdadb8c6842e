/*
 * Builds ContentImageDownloadWorker instances that need both runtime values and injected ones. The
 * Context and WorkerParameters come from the caller of get(), while the ImageDownloader and
 * LibraryRepository come from providers. Because this get() takes arguments, the class does not
 * implement Dagger's Factory, whose get() takes none.
 */
package com.lanmetra.esv.library.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanmetra.esv.library.data.LibraryRepository;

import javax.inject.Provider;

public final class ContentImageDownloadWorker_Factory {
  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public ContentImageDownloadWorker_Factory(Provider<ImageDownloader> imageDownloaderProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  public ContentImageDownloadWorker get(Context context, WorkerParameters workerParams) {
    // Both dependencies are fetched anew on each call, so every worker receives whatever instances
    // the providers hand out at that moment.
    return newInstance(context, workerParams, imageDownloaderProvider.get(), libraryRepoProvider.get());
  }

  public static ContentImageDownloadWorker_Factory create(
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    return new ContentImageDownloadWorker_Factory(imageDownloaderProvider, libraryRepoProvider);
  }

  public static ContentImageDownloadWorker newInstance(Context context,
      WorkerParameters workerParams, ImageDownloader imageDownloader, LibraryRepository libraryRepo) {
    return new ContentImageDownloadWorker(context, workerParams, imageDownloader, libraryRepo);
  }
}

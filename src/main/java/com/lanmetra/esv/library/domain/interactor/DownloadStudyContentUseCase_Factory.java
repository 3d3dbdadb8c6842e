/*
 * Builds DownloadStudyContentUseCase objects for dependency injection from four providers: a
 * remote library data source, a library repository, the DownloadContentImagesUseCase and a
 * CrashReporter. Because one dependency is itself a use case, this factory sits one level above
 * DownloadContentImagesUseCase in the dependency graph.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.library.data.LibraryRemoteDataSource;
import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStudyContentUseCase_Factory implements Factory<DownloadStudyContentUseCase> {
  private final Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  /**
   * Provides another use case rather than a data source; it is resolved alongside the others on
   * every get.
   */
  private final Provider<DownloadContentImagesUseCase> downloadContentImagesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DownloadStudyContentUseCase_Factory(
      Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider,
      Provider<LibraryRepository> libraryRepoProvider,
      Provider<DownloadContentImagesUseCase> downloadContentImagesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.libraryRemoteDataSourceProvider = libraryRemoteDataSourceProvider;
    this.libraryRepoProvider = libraryRepoProvider;
    this.downloadContentImagesProvider = downloadContentImagesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DownloadStudyContentUseCase get() {
    // The four providers are read in constructor order (remote source, repository, image use case,
    // crash reporter), and a new use case is built each time.
    return newInstance(libraryRemoteDataSourceProvider.get(), libraryRepoProvider.get(), downloadContentImagesProvider.get(), crashReporterProvider.get());
  }

  public static DownloadStudyContentUseCase_Factory create(
      Provider<LibraryRemoteDataSource> libraryRemoteDataSourceProvider,
      Provider<LibraryRepository> libraryRepoProvider,
      Provider<DownloadContentImagesUseCase> downloadContentImagesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DownloadStudyContentUseCase_Factory(libraryRemoteDataSourceProvider, libraryRepoProvider, downloadContentImagesProvider, crashReporterProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the constructor.
   */
  public static DownloadStudyContentUseCase newInstance(LibraryRemoteDataSource libraryRemoteDataSource,
      LibraryRepository libraryRepo, DownloadContentImagesUseCase downloadContentImages,
      CrashReporter crashReporter) {
    return new DownloadStudyContentUseCase(libraryRemoteDataSource, libraryRepo, downloadContentImages, crashReporter);
  }
}

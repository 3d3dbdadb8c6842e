/*
 * Builds PersonalViewModel objects from a sync-all-data use case and a download-library-meta use
 * case. get() pulls both from the stored providers and passes them to newInstance, which calls the
 * constructor with the sync use case first. create only wraps the two providers and builds no view
 * model yet.
 */
package com.lanmetra.esv.ui.personal;

import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase;
import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalViewModel_Factory implements Factory<PersonalViewModel> {
  private final Provider<SyncAllDataUseCase> saducProvider;

  private final Provider<DownloadLibraryMetaUseCase> dlmucProvider;

  public PersonalViewModel_Factory(Provider<SyncAllDataUseCase> saducProvider,
      Provider<DownloadLibraryMetaUseCase> dlmucProvider) {
    this.saducProvider = saducProvider;
    this.dlmucProvider = dlmucProvider;
  }

  @Override
  public PersonalViewModel get() {
    // Each call constructs a new view model, because nothing is cached in this factory.
    return newInstance(saducProvider.get(), dlmucProvider.get());
  }

  public static PersonalViewModel_Factory create(Provider<SyncAllDataUseCase> saducProvider,
      Provider<DownloadLibraryMetaUseCase> dlmucProvider) {
    return new PersonalViewModel_Factory(saducProvider, dlmucProvider);
  }

  public static PersonalViewModel newInstance(SyncAllDataUseCase saduc,
      DownloadLibraryMetaUseCase dlmuc) {
    return new PersonalViewModel(saduc, dlmuc);
  }
}

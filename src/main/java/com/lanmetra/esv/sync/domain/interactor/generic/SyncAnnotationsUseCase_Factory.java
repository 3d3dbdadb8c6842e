/*
 * Builds SyncAnnotationsUseCase for Dagger around a single InternalSyncUserAnnotationsUseCase,
 * which the held provider supplies only when get runs. newInstance lets callers wrap an existing
 * instance instead.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAnnotationsUseCase_Factory implements Factory<SyncAnnotationsUseCase> {
  private final Provider<InternalSyncUserAnnotationsUseCase> internalSyncProvider;

  public SyncAnnotationsUseCase_Factory(
      Provider<InternalSyncUserAnnotationsUseCase> internalSyncProvider) {
    this.internalSyncProvider = internalSyncProvider;
  }

  @Override
  public SyncAnnotationsUseCase get() {
    // Asks the provider on every call and wraps the result in a new SyncAnnotationsUseCase.
    return newInstance(internalSyncProvider.get());
  }

  public static SyncAnnotationsUseCase_Factory create(
      Provider<InternalSyncUserAnnotationsUseCase> internalSyncProvider) {
    return new SyncAnnotationsUseCase_Factory(internalSyncProvider);
  }

  public static SyncAnnotationsUseCase newInstance(
      InternalSyncUserAnnotationsUseCase isuauc) {
    return new SyncAnnotationsUseCase(isuauc);
  }
}

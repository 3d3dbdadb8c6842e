/*
 * Wraps a single SyncAnnotationsUseCase provider and builds a new SyncNotesUseCase from it on each
 * get.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncNotesUseCase_Factory implements Factory<SyncNotesUseCase> {
  private final Provider<SyncAnnotationsUseCase> syncAnnotationsProvider;

  public SyncNotesUseCase_Factory(Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    this.syncAnnotationsProvider = syncAnnotationsProvider;
  }

  @Override
  public SyncNotesUseCase get() {
    // The provider is resolved on every call, so whether the annotations use case is shared with
    // the bookmarks, favorites and highlights factories depends on its binding.
    return newInstance(syncAnnotationsProvider.get());
  }

  public static SyncNotesUseCase_Factory create(
      Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    return new SyncNotesUseCase_Factory(syncAnnotationsProvider);
  }

  /**
   * Builds the use case directly from an existing annotations use case.
   */
  public static SyncNotesUseCase newInstance(SyncAnnotationsUseCase sauc) {
    return new SyncNotesUseCase(sauc);
  }
}

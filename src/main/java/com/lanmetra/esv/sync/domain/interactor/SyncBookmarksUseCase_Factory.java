/*
 * Wraps a single SyncAnnotationsUseCase provider and builds a new SyncBookmarksUseCase from it on
 * each get.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBookmarksUseCase_Factory implements Factory<SyncBookmarksUseCase> {
  private final Provider<SyncAnnotationsUseCase> syncAnnotationsProvider;

  public SyncBookmarksUseCase_Factory(Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    this.syncAnnotationsProvider = syncAnnotationsProvider;
  }

  @Override
  public SyncBookmarksUseCase get() {
    // The provider is resolved on every call, so whether the annotations use case is shared with
    // the favorites, highlights and notes factories depends on its binding.
    return newInstance(syncAnnotationsProvider.get());
  }

  public static SyncBookmarksUseCase_Factory create(
      Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    return new SyncBookmarksUseCase_Factory(syncAnnotationsProvider);
  }

  /**
   * Builds the use case directly from an existing annotations use case.
   */
  public static SyncBookmarksUseCase newInstance(SyncAnnotationsUseCase sauc) {
    return new SyncBookmarksUseCase(sauc);
  }
}

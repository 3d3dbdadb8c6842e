/*
 * Wraps a single SyncAnnotationsUseCase provider and builds a new SyncFavoritesUseCase from it on
 * each get.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFavoritesUseCase_Factory implements Factory<SyncFavoritesUseCase> {
  private final Provider<SyncAnnotationsUseCase> syncAnnotationsProvider;

  public SyncFavoritesUseCase_Factory(Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    this.syncAnnotationsProvider = syncAnnotationsProvider;
  }

  @Override
  public SyncFavoritesUseCase get() {
    // The provider is resolved on every call, so whether the annotations use case is shared with
    // the bookmarks, highlights and notes factories depends on its binding.
    return newInstance(syncAnnotationsProvider.get());
  }

  public static SyncFavoritesUseCase_Factory create(
      Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    return new SyncFavoritesUseCase_Factory(syncAnnotationsProvider);
  }

  /**
   * Builds the use case directly from an existing annotations use case.
   */
  public static SyncFavoritesUseCase newInstance(SyncAnnotationsUseCase sauc) {
    return new SyncFavoritesUseCase(sauc);
  }
}

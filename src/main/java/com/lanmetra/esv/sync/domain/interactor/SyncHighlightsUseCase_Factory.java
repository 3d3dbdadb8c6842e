/*
 * Wraps a single SyncAnnotationsUseCase provider and builds a new SyncHighlightsUseCase from it on
 * each get.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncHighlightsUseCase_Factory implements Factory<SyncHighlightsUseCase> {
  private final Provider<SyncAnnotationsUseCase> syncAnnotationsProvider;

  public SyncHighlightsUseCase_Factory(Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    this.syncAnnotationsProvider = syncAnnotationsProvider;
  }

  @Override
  public SyncHighlightsUseCase get() {
    // The provider is resolved on every call, so whether the annotations use case is shared with
    // the bookmarks, favorites and notes factories depends on its binding.
    return newInstance(syncAnnotationsProvider.get());
  }

  public static SyncHighlightsUseCase_Factory create(
      Provider<SyncAnnotationsUseCase> syncAnnotationsProvider) {
    return new SyncHighlightsUseCase_Factory(syncAnnotationsProvider);
  }

  /**
   * Builds the use case directly from an existing annotations use case.
   */
  public static SyncHighlightsUseCase newInstance(SyncAnnotationsUseCase sauc) {
    return new SyncHighlightsUseCase(sauc);
  }
}

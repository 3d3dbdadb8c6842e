/*
 * Builds a SyncUserAnnotationsFromServerUseCase from providers of four per-type sync use cases:
 * bookmarks, favorites, highlights and notes. get() asks each provider for one use case and hands
 * the four to newInstance, which calls the constructor. create() is a static alternative to the
 * constructor. All four parameters have distinct types, so a mistake in their order fails to
 * compile rather than silently swapping one use case for another.
 */
package com.lanmetra.esv.sync.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUserAnnotationsFromServerUseCase_Factory implements Factory<SyncUserAnnotationsFromServerUseCase> {
  private final Provider<SyncBookmarksFromServerUseCase> syncBookmarksProvider;

  private final Provider<SyncFavoritesFromServerUseCase> syncFavoritesProvider;

  private final Provider<SyncHighlightsFromServerUseCase> syncHighlightsProvider;

  private final Provider<SyncNotesFromServerUseCase> syncNotesProvider;

  public SyncUserAnnotationsFromServerUseCase_Factory(
      Provider<SyncBookmarksFromServerUseCase> syncBookmarksProvider,
      Provider<SyncFavoritesFromServerUseCase> syncFavoritesProvider,
      Provider<SyncHighlightsFromServerUseCase> syncHighlightsProvider,
      Provider<SyncNotesFromServerUseCase> syncNotesProvider) {
    this.syncBookmarksProvider = syncBookmarksProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
    this.syncHighlightsProvider = syncHighlightsProvider;
    this.syncNotesProvider = syncNotesProvider;
  }

  @Override
  public SyncUserAnnotationsFromServerUseCase get() {
    // Providers are queried in the order bookmarks, favorites, highlights, notes. If one throws,
    // the rest are skipped and no use case is built.
    return newInstance(syncBookmarksProvider.get(), syncFavoritesProvider.get(), syncHighlightsProvider.get(), syncNotesProvider.get());
  }

  public static SyncUserAnnotationsFromServerUseCase_Factory create(
      Provider<SyncBookmarksFromServerUseCase> syncBookmarksProvider,
      Provider<SyncFavoritesFromServerUseCase> syncFavoritesProvider,
      Provider<SyncHighlightsFromServerUseCase> syncHighlightsProvider,
      Provider<SyncNotesFromServerUseCase> syncNotesProvider) {
    return new SyncUserAnnotationsFromServerUseCase_Factory(syncBookmarksProvider, syncFavoritesProvider, syncHighlightsProvider, syncNotesProvider);
  }

  /**
   * Static, so a caller that already holds the four use cases can build this one without
   * providers.
   */
  public static SyncUserAnnotationsFromServerUseCase newInstance(
      SyncBookmarksFromServerUseCase syncBookmarksUseCase,
      SyncFavoritesFromServerUseCase syncFavoritesUseCase,
      SyncHighlightsFromServerUseCase syncHighlightsUseCase,
      SyncNotesFromServerUseCase syncNotesUseCase) {
    return new SyncUserAnnotationsFromServerUseCase(syncBookmarksUseCase, syncFavoritesUseCase, syncHighlightsUseCase, syncNotesUseCase);
  }
}

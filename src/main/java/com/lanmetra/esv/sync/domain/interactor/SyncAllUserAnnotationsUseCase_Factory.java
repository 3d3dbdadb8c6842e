/*
 * Supplies SyncAllUserAnnotationsUseCase objects by combining four providers, one each for the
 * bookmark, favorite, highlight and note sync use cases. The providers are stored first and are
 * resolved only inside get, which hands the results to newInstance to construct the use case.
 */
package com.lanmetra.esv.sync.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllUserAnnotationsUseCase_Factory implements Factory<SyncAllUserAnnotationsUseCase> {
  private final Provider<SyncBookmarksUseCase> syncBookmarksProvider;

  private final Provider<SyncFavoritesUseCase> syncFavoritesProvider;

  private final Provider<SyncHighlightsUseCase> syncHighlightsProvider;

  private final Provider<SyncNotesUseCase> syncNotesProvider;

  /**
   * Only assigns the providers. A null one is not detected here and surfaces as a
   * NullPointerException on the first get.
   */
  public SyncAllUserAnnotationsUseCase_Factory(Provider<SyncBookmarksUseCase> syncBookmarksProvider,
      Provider<SyncFavoritesUseCase> syncFavoritesProvider,
      Provider<SyncHighlightsUseCase> syncHighlightsProvider,
      Provider<SyncNotesUseCase> syncNotesProvider) {
    this.syncBookmarksProvider = syncBookmarksProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
    this.syncHighlightsProvider = syncHighlightsProvider;
    this.syncNotesProvider = syncNotesProvider;
  }

  @Override
  public SyncAllUserAnnotationsUseCase get() {
    // Resolves the providers in the order bookmarks, favorites, highlights, notes on each call,
    // and returns a new use case object every time.
    return newInstance(syncBookmarksProvider.get(), syncFavoritesProvider.get(), syncHighlightsProvider.get(), syncNotesProvider.get());
  }

  public static SyncAllUserAnnotationsUseCase_Factory create(
      Provider<SyncBookmarksUseCase> syncBookmarksProvider,
      Provider<SyncFavoritesUseCase> syncFavoritesProvider,
      Provider<SyncHighlightsUseCase> syncHighlightsProvider,
      Provider<SyncNotesUseCase> syncNotesProvider) {
    return new SyncAllUserAnnotationsUseCase_Factory(syncBookmarksProvider, syncFavoritesProvider, syncHighlightsProvider, syncNotesProvider);
  }

  /**
   * Constructs the use case from instances already in hand, for callers that do not go through
   * providers; the order matches the constructor.
   */
  public static SyncAllUserAnnotationsUseCase newInstance(SyncBookmarksUseCase sbuc,
      SyncFavoritesUseCase sfuc, SyncHighlightsUseCase shuc, SyncNotesUseCase snuc) {
    return new SyncAllUserAnnotationsUseCase(sbuc, sfuc, shuc, snuc);
  }
}

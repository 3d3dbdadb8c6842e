/*
 * Produces GetDeletedLocalItemsUseCase objects from providers of the four soft-deleted lookups:
 * bookmarks, favorites, highlights and notes. It mirrors the active-items factory, but its
 * dependencies return soft-deleted records rather than active ones. Providers are held from
 * construction and resolved only inside get. get passes the four results to newInstance, which
 * constructs the combined use case.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.bookmarks.domain.interactor.GetSoftDeletedBookmarksUseCase;
import com.lanmetra.esv.favorites.domain.interactor.GetSoftDeletedFavoritesUseCase;
import com.lanmetra.esv.highlights.domain.interactor.GetSoftDeletedHighlightsUseCase;
import com.lanmetra.esv.notes.domain.interactor.GetSoftDeletedNotesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeletedLocalItemsUseCase_Factory implements Factory<GetDeletedLocalItemsUseCase> {
  private final Provider<GetSoftDeletedBookmarksUseCase> getDeletedBookmarksProvider;

  private final Provider<GetSoftDeletedFavoritesUseCase> getDeletedFavoritesProvider;

  private final Provider<GetSoftDeletedHighlightsUseCase> getDeletedHighlightsProvider;

  private final Provider<GetSoftDeletedNotesUseCase> getDeletedNotesProvider;

  /**
   * Assigns the four providers with no validation. A null one causes a NullPointerException only
   * when get resolves it.
   */
  public GetDeletedLocalItemsUseCase_Factory(
      Provider<GetSoftDeletedBookmarksUseCase> getDeletedBookmarksProvider,
      Provider<GetSoftDeletedFavoritesUseCase> getDeletedFavoritesProvider,
      Provider<GetSoftDeletedHighlightsUseCase> getDeletedHighlightsProvider,
      Provider<GetSoftDeletedNotesUseCase> getDeletedNotesProvider) {
    this.getDeletedBookmarksProvider = getDeletedBookmarksProvider;
    this.getDeletedFavoritesProvider = getDeletedFavoritesProvider;
    this.getDeletedHighlightsProvider = getDeletedHighlightsProvider;
    this.getDeletedNotesProvider = getDeletedNotesProvider;
  }

  @Override
  public GetDeletedLocalItemsUseCase get() {
    // Resolves the providers left to right in bookmarks, favorites, highlights, notes order and
    // creates a new combined use case on each call. Whether the soft-deleted lookups are reused
    // across calls depends on how each provider is bound.
    return newInstance(getDeletedBookmarksProvider.get(), getDeletedFavoritesProvider.get(), getDeletedHighlightsProvider.get(), getDeletedNotesProvider.get());
  }

  public static GetDeletedLocalItemsUseCase_Factory create(
      Provider<GetSoftDeletedBookmarksUseCase> getDeletedBookmarksProvider,
      Provider<GetSoftDeletedFavoritesUseCase> getDeletedFavoritesProvider,
      Provider<GetSoftDeletedHighlightsUseCase> getDeletedHighlightsProvider,
      Provider<GetSoftDeletedNotesUseCase> getDeletedNotesProvider) {
    // Static equivalent of the constructor; it stores the providers without resolving any of them.
    return new GetDeletedLocalItemsUseCase_Factory(getDeletedBookmarksProvider, getDeletedFavoritesProvider, getDeletedHighlightsProvider, getDeletedNotesProvider);
  }

  /**
   * Takes existing soft-deleted lookup use cases in constructor order. The distinct parameter
   * types turn any mix-up between the four kinds into a compile error rather than a runtime
   * mismatch.
   */
  public static GetDeletedLocalItemsUseCase newInstance(
      GetSoftDeletedBookmarksUseCase gsdbuc, GetSoftDeletedFavoritesUseCase gsdfuc,
      GetSoftDeletedHighlightsUseCase gsdhuc, GetSoftDeletedNotesUseCase gsdnuc) {
    return new GetDeletedLocalItemsUseCase(gsdbuc, gsdfuc, gsdhuc, gsdnuc);
  }
}

/*
 * Produces GetActiveLocalItemsUseCase objects that combine the four per-kind use cases for active
 * bookmarks, favorites, highlights and notes. The constructor and create keep the four providers.
 * get resolves them and calls newInstance, which builds the combined use case. The per-kind use
 * cases come from their own feature packages, so this factory links the sync layer to those
 * features without calling them itself.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase;
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase;
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase;
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveLocalItemsUseCase_Factory implements Factory<GetActiveLocalItemsUseCase> {
  private final Provider<GetActiveBookmarksUseCase> getBookmarksProvider;

  private final Provider<GetActiveFavoritesUseCase> getFavoritesProvider;

  private final Provider<GetActiveHighlightsUseCase> getHighlightsProvider;

  private final Provider<GetActiveNotesUseCase> getNotesProvider;

  /**
   * Only stores the providers. A null provider goes unnoticed until get dereferences it.
   */
  public GetActiveLocalItemsUseCase_Factory(Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<GetActiveFavoritesUseCase> getFavoritesProvider,
      Provider<GetActiveHighlightsUseCase> getHighlightsProvider,
      Provider<GetActiveNotesUseCase> getNotesProvider) {
    this.getBookmarksProvider = getBookmarksProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.getHighlightsProvider = getHighlightsProvider;
    this.getNotesProvider = getNotesProvider;
  }

  @Override
  public GetActiveLocalItemsUseCase get() {
    // Each call resolves all four providers in bookmarks, favorites, highlights, notes order and
    // returns a new combined use case. The per-kind instances may be shared or fresh, depending on
    // their bindings.
    return newInstance(getBookmarksProvider.get(), getFavoritesProvider.get(), getHighlightsProvider.get(), getNotesProvider.get());
  }

  public static GetActiveLocalItemsUseCase_Factory create(
      Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<GetActiveFavoritesUseCase> getFavoritesProvider,
      Provider<GetActiveHighlightsUseCase> getHighlightsProvider,
      Provider<GetActiveNotesUseCase> getNotesProvider) {
    // Static equivalent of the constructor; no provider is resolved yet.
    return new GetActiveLocalItemsUseCase_Factory(getBookmarksProvider, getFavoritesProvider, getHighlightsProvider, getNotesProvider);
  }

  /**
   * Direct construction from ready per-kind use cases, in the same order the constructor declares
   * them.
   */
  public static GetActiveLocalItemsUseCase newInstance(GetActiveBookmarksUseCase gabuc,
      GetActiveFavoritesUseCase gafuc, GetActiveHighlightsUseCase gahuc, GetActiveNotesUseCase ganuc) {
    return new GetActiveLocalItemsUseCase(gabuc, gafuc, gahuc, ganuc);
  }
}

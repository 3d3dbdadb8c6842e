/*
 * Supplies ExportUserDataUseCase by combining a Context with four use cases that fetch active
 * bookmarks, favorites, highlights and notes. The constructor and create only store the five
 * providers. Nothing is resolved until get, which asks each provider once and hands the results to
 * newInstance in constructor order.
 */
package com.lanmetra.esv.accountrequirement.domain;

import android.content.Context;

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase;
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase;
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase;
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the Has… factories in this package, which take the Flow variants, this one takes the
 * GetActive…UseCase types without Flow in their names.
 */
public final class ExportUserDataUseCase_Factory implements Factory<ExportUserDataUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GetActiveBookmarksUseCase> getBookmarksProvider;

  private final Provider<GetActiveFavoritesUseCase> getFavoritesProvider;

  private final Provider<GetActiveHighlightsUseCase> getHighlightsProvider;

  private final Provider<GetActiveNotesUseCase> getNotesProvider;

  public ExportUserDataUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<GetActiveFavoritesUseCase> getFavoritesProvider,
      Provider<GetActiveHighlightsUseCase> getHighlightsProvider,
      Provider<GetActiveNotesUseCase> getNotesProvider) {
    this.contextProvider = contextProvider;
    this.getBookmarksProvider = getBookmarksProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.getHighlightsProvider = getHighlightsProvider;
    this.getNotesProvider = getNotesProvider;
  }

  @Override
  public ExportUserDataUseCase get() {
    // Each call resolves all five providers again and constructs a new use case. The argument
    // order must match newInstance: context first, then bookmarks, favorites, highlights and
    // notes.
    return newInstance(contextProvider.get(), getBookmarksProvider.get(), getFavoritesProvider.get(), getHighlightsProvider.get(), getNotesProvider.get());
  }

  public static ExportUserDataUseCase_Factory create(Provider<Context> contextProvider,
      Provider<GetActiveBookmarksUseCase> getBookmarksProvider,
      Provider<GetActiveFavoritesUseCase> getFavoritesProvider,
      Provider<GetActiveHighlightsUseCase> getHighlightsProvider,
      Provider<GetActiveNotesUseCase> getNotesProvider) {
    return new ExportUserDataUseCase_Factory(contextProvider, getBookmarksProvider, getFavoritesProvider, getHighlightsProvider, getNotesProvider);
  }

  /**
   * Direct constructor call that bypasses the providers, for callers that already hold all five
   * dependencies.
   */
  public static ExportUserDataUseCase newInstance(Context context,
      GetActiveBookmarksUseCase getBookmarks, GetActiveFavoritesUseCase getFavorites,
      GetActiveHighlightsUseCase getHighlights, GetActiveNotesUseCase getNotes) {
    return new ExportUserDataUseCase(context, getBookmarks, getFavorites, getHighlights, getNotes);
  }
}

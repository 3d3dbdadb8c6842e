/*
 * Builds HasLocalDataUseCase from the local data sources for bookmarks, favorites, highlights and
 * notes, plus HasAnyStartedReadingPlansUseCase. It takes those data sources directly, not the Flow
 * use cases that the separate HasBookmarks, HasFavorites, HasHighlights and HasNotes factories
 * use. GetUserAccountStateFlowUseCase_Factory in turn takes a HasLocalDataUseCase as one of its
 * inputs.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource;
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource;
import com.lanmetra.esv.notes.data.NotesLocalDataSource;
import com.lanmetra.esv.readingplans.domain.interactor.HasAnyStartedReadingPlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasLocalDataUseCase_Factory implements Factory<HasLocalDataUseCase> {
  private final Provider<BookmarksLocalDataSource> bookmarksProvider;

  private final Provider<FavoritesLocalDataSource> favoritesProvider;

  private final Provider<HighlightsLocalDataSource> highlightsProvider;

  private final Provider<NotesLocalDataSource> notesProvider;

  /**
   * Despite its name, this provider yields HasAnyStartedReadingPlansUseCase, not the
   * HasPlansInProgressUseCase built by its own factory in this package.
   */
  private final Provider<HasAnyStartedReadingPlansUseCase> hasPlanInProgressProvider;

  public HasLocalDataUseCase_Factory(Provider<BookmarksLocalDataSource> bookmarksProvider,
      Provider<FavoritesLocalDataSource> favoritesProvider,
      Provider<HighlightsLocalDataSource> highlightsProvider,
      Provider<NotesLocalDataSource> notesProvider,
      Provider<HasAnyStartedReadingPlansUseCase> hasPlanInProgressProvider) {
    this.bookmarksProvider = bookmarksProvider;
    this.favoritesProvider = favoritesProvider;
    this.highlightsProvider = highlightsProvider;
    this.notesProvider = notesProvider;
    this.hasPlanInProgressProvider = hasPlanInProgressProvider;
  }

  @Override
  public HasLocalDataUseCase get() {
    // Resolves all five providers on each call in constructor order: bookmarks, favorites,
    // highlights, notes, then the reading-plan check.
    return newInstance(bookmarksProvider.get(), favoritesProvider.get(), highlightsProvider.get(), notesProvider.get(), hasPlanInProgressProvider.get());
  }

  public static HasLocalDataUseCase_Factory create(
      Provider<BookmarksLocalDataSource> bookmarksProvider,
      Provider<FavoritesLocalDataSource> favoritesProvider,
      Provider<HighlightsLocalDataSource> highlightsProvider,
      Provider<NotesLocalDataSource> notesProvider,
      Provider<HasAnyStartedReadingPlansUseCase> hasPlanInProgressProvider) {
    return new HasLocalDataUseCase_Factory(bookmarksProvider, favoritesProvider, highlightsProvider, notesProvider, hasPlanInProgressProvider);
  }

  /**
   * The parameter names change to …DataSource and hasPlanInProgressUseCase, but the order matches
   * the providers and the constructor.
   */
  public static HasLocalDataUseCase newInstance(BookmarksLocalDataSource bookmarksDataSource,
      FavoritesLocalDataSource favoritesDataSource,
      HighlightsLocalDataSource highlightsDataSource, NotesLocalDataSource notesDataSource,
      HasAnyStartedReadingPlansUseCase hasPlanInProgressUseCase) {
    return new HasLocalDataUseCase(bookmarksDataSource, favoritesDataSource, highlightsDataSource, notesDataSource, hasPlanInProgressUseCase);
  }
}

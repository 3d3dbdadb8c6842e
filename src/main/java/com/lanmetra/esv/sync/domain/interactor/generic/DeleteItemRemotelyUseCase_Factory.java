/*
 * Builds DeleteItemRemotelyUseCase objects from providers for the same four remote gateways used
 * for creation: bookmarks, favorites, highlights and notes. Providers are stored at construction,
 * and nothing is resolved until get. get resolves every gateway and passes the set to newInstance,
 * so each new use case holds all four gateways, whichever annotation kind a later deletion
 * concerns.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteItemRemotelyUseCase_Factory implements Factory<DeleteItemRemotelyUseCase> {
  private final Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider;

  private final Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider;

  private final Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider;

  private final Provider<NotesSkyhookDataSource> notesRemoteProvider;

  /**
   * Stores the providers without calling or null-checking them, so a missing provider only shows
   * up as a NullPointerException on the first get.
   */
  public DeleteItemRemotelyUseCase_Factory(
      Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    this.bookmarksRemoteProvider = bookmarksRemoteProvider;
    this.favoritesRemoteProvider = favoritesRemoteProvider;
    this.highlightsRemoteProvider = highlightsRemoteProvider;
    this.notesRemoteProvider = notesRemoteProvider;
  }

  @Override
  public DeleteItemRemotelyUseCase get() {
    // Resolves the gateways left to right in bookmarks, favorites, highlights, notes order, then
    // wraps them in a fresh use case. Shared or fresh gateway instances follow the provider
    // bindings.
    return newInstance(bookmarksRemoteProvider.get(), favoritesRemoteProvider.get(), highlightsRemoteProvider.get(), notesRemoteProvider.get());
  }

  public static DeleteItemRemotelyUseCase_Factory create(
      Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    // Static equivalent of the constructor, resolving nothing.
    return new DeleteItemRemotelyUseCase_Factory(bookmarksRemoteProvider, favoritesRemoteProvider, highlightsRemoteProvider, notesRemoteProvider);
  }

  /**
   * Builds the use case from gateways already at hand, in constructor order. Because each
   * parameter has its own type, passing them in the wrong order does not compile.
   */
  public static DeleteItemRemotelyUseCase newInstance(BookmarksSkyhookDataSource bookmarksSource,
      FavoritesSkyhookDataSource favoritesSource, HighlightsSkyhookDataSource highlightsSource,
      NotesSkyhookDataSource notesSource) {
    return new DeleteItemRemotelyUseCase(bookmarksSource, favoritesSource, highlightsSource, notesSource);
  }
}

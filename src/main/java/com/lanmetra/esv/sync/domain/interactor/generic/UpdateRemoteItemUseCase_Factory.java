/*
 * Builds UpdateRemoteItemUseCase objects for Dagger from the same four remote data source types
 * used for fetching, one per item type: bookmarks, favorites, highlights and notes. The providers
 * are kept as given by the constructor or create and are only resolved inside get. get passes its
 * results to newInstance, the single call site of the use case constructor.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRemoteItemUseCase_Factory implements Factory<UpdateRemoteItemUseCase> {
  private final Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider;

  private final Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider;

  private final Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider;

  private final Provider<NotesSkyhookDataSource> notesRemoteProvider;

  public UpdateRemoteItemUseCase_Factory(Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    this.bookmarksRemoteProvider = bookmarksRemoteProvider;
    this.favoritesRemoteProvider = favoritesRemoteProvider;
    this.highlightsRemoteProvider = highlightsRemoteProvider;
    this.notesRemoteProvider = notesRemoteProvider;
  }

  @Override
  public UpdateRemoteItemUseCase get() {
    // Resolution runs left to right from bookmarks to notes on each call and produces a new use
    // case every time. Whether the data sources themselves are shared depends on how their
    // providers were bound.
    return newInstance(bookmarksRemoteProvider.get(), favoritesRemoteProvider.get(), highlightsRemoteProvider.get(), notesRemoteProvider.get());
  }

  public static UpdateRemoteItemUseCase_Factory create(
      Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    return new UpdateRemoteItemUseCase_Factory(bookmarksRemoteProvider, favoritesRemoteProvider, highlightsRemoteProvider, notesRemoteProvider);
  }

  /**
   * Accepts ready data sources in the same order as the providers, so code outside injection can
   * build the use case directly.
   */
  public static UpdateRemoteItemUseCase newInstance(BookmarksSkyhookDataSource bookmarksRemote,
      FavoritesSkyhookDataSource favoritesRemote, HighlightsSkyhookDataSource highlightsRemote,
      NotesSkyhookDataSource notesRemote) {
    return new UpdateRemoteItemUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote);
  }
}

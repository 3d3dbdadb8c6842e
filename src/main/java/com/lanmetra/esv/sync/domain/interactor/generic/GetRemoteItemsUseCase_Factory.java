/*
 * Builds GetRemoteItemsUseCase objects for Dagger from four remote data sources, one each for
 * bookmarks, favorites, highlights and notes. The constructor and create only store the providers,
 * so nothing is resolved until get runs. get pulls one instance from each provider in that fixed
 * order and passes them to newInstance. newInstance is the single place where the use case is
 * constructed, so callers holding ready instances can skip the providers.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteItemsUseCase_Factory implements Factory<GetRemoteItemsUseCase> {
  private final Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider;

  private final Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider;

  private final Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider;

  private final Provider<NotesSkyhookDataSource> notesRemoteProvider;

  public GetRemoteItemsUseCase_Factory(Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    this.bookmarksRemoteProvider = bookmarksRemoteProvider;
    this.favoritesRemoteProvider = favoritesRemoteProvider;
    this.highlightsRemoteProvider = highlightsRemoteProvider;
    this.notesRemoteProvider = notesRemoteProvider;
  }

  @Override
  public GetRemoteItemsUseCase get() {
    // Java evaluates these arguments left to right, so bookmarks are resolved first. If any
    // provider throws, the later ones are not asked and no use case is built. Each call makes a
    // new use case.
    return newInstance(bookmarksRemoteProvider.get(), favoritesRemoteProvider.get(), highlightsRemoteProvider.get(), notesRemoteProvider.get());
  }

  public static GetRemoteItemsUseCase_Factory create(
      Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    return new GetRemoteItemsUseCase_Factory(bookmarksRemoteProvider, favoritesRemoteProvider, highlightsRemoteProvider, notesRemoteProvider);
  }

  public static GetRemoteItemsUseCase newInstance(BookmarksSkyhookDataSource bookmarksRemote,
      FavoritesSkyhookDataSource favoritesRemote, HighlightsSkyhookDataSource highlightsRemote,
      NotesSkyhookDataSource notesRemote) {
    return new GetRemoteItemsUseCase(bookmarksRemote, favoritesRemote, highlightsRemote, notesRemote);
  }
}

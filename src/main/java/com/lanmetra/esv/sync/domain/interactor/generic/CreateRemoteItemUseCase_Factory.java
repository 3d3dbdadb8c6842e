/*
 * Builds CreateRemoteItemUseCase objects from providers for four remote gateways: bookmarks,
 * favorites, highlights and notes. The constructor and create only store the providers. get
 * resolves all four and passes them to newInstance, which constructs the use case with every
 * gateway at once, whatever annotation kind it later handles. All four gateways are therefore
 * obtained on each get, even if a given call to the use case needs only one of them.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource;
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRemoteItemUseCase_Factory implements Factory<CreateRemoteItemUseCase> {
  private final Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider;

  private final Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider;

  private final Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider;

  private final Provider<NotesSkyhookDataSource> notesRemoteProvider;

  /**
   * Keeps the providers unresolved and unchecked; a null entry throws a NullPointerException only
   * when get calls it.
   */
  public CreateRemoteItemUseCase_Factory(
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
  public CreateRemoteItemUseCase get() {
    // Resolves the gateways in the order bookmarks, favorites, highlights, notes and creates a new
    // use case per call. Whether gateway instances are reused depends on the provider bindings.
    return newInstance(bookmarksRemoteProvider.get(), favoritesRemoteProvider.get(), highlightsRemoteProvider.get(), notesRemoteProvider.get());
  }

  public static CreateRemoteItemUseCase_Factory create(
      Provider<BookmarksSkyhookDataSource> bookmarksRemoteProvider,
      Provider<FavoritesSkyhookDataSource> favoritesRemoteProvider,
      Provider<HighlightsSkyhookDataSource> highlightsRemoteProvider,
      Provider<NotesSkyhookDataSource> notesRemoteProvider) {
    // Static equivalent of the constructor; no gateway is resolved here.
    return new CreateRemoteItemUseCase_Factory(bookmarksRemoteProvider, favoritesRemoteProvider, highlightsRemoteProvider, notesRemoteProvider);
  }

  /**
   * Accepts gateways that already exist, in the constructor's order. The four distinct gateway
   * types make any reordering a compile error.
   */
  public static CreateRemoteItemUseCase newInstance(BookmarksSkyhookDataSource bookmarksSource,
      FavoritesSkyhookDataSource favoritesSource, HighlightsSkyhookDataSource highlightsSource,
      NotesSkyhookDataSource notesSource) {
    return new CreateRemoteItemUseCase(bookmarksSource, favoritesSource, highlightsSource, notesSource);
  }
}

/*
 * Builds SetItemLocallyUseCase objects for Dagger from four per-type write use cases: set use
 * cases for bookmarks, favorites and highlights, and an upsert use case for notes. The providers
 * stay unresolved until get, which resolves them in that order and passes the results to
 * newInstance, the only place the use case is constructed.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase;
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase;
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase;
import com.lanmetra.esv.notes.domain.interactor.UpsertNoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetItemLocallyUseCase_Factory implements Factory<SetItemLocallyUseCase> {
  private final Provider<SetBookmarkUseCase> setBookmarkProvider;

  private final Provider<SetFavoriteUseCase> setFavoriteProvider;

  private final Provider<SetHighlightUseCase> setHighlightProvider;

  private final Provider<UpsertNoteUseCase> upsertNoteProvider;

  public SetItemLocallyUseCase_Factory(Provider<SetBookmarkUseCase> setBookmarkProvider,
      Provider<SetFavoriteUseCase> setFavoriteProvider,
      Provider<SetHighlightUseCase> setHighlightProvider,
      Provider<UpsertNoteUseCase> upsertNoteProvider) {
    this.setBookmarkProvider = setBookmarkProvider;
    this.setFavoriteProvider = setFavoriteProvider;
    this.setHighlightProvider = setHighlightProvider;
    this.upsertNoteProvider = upsertNoteProvider;
  }

  @Override
  public SetItemLocallyUseCase get() {
    // Each call resolves all four providers afresh, left to right, and returns a new
    // SetItemLocallyUseCase. An exception from one provider leaves the later ones unasked.
    return newInstance(setBookmarkProvider.get(), setFavoriteProvider.get(), setHighlightProvider.get(), upsertNoteProvider.get());
  }

  public static SetItemLocallyUseCase_Factory create(
      Provider<SetBookmarkUseCase> setBookmarkProvider,
      Provider<SetFavoriteUseCase> setFavoriteProvider,
      Provider<SetHighlightUseCase> setHighlightProvider,
      Provider<UpsertNoteUseCase> upsertNoteProvider) {
    return new SetItemLocallyUseCase_Factory(setBookmarkProvider, setFavoriteProvider, setHighlightProvider, upsertNoteProvider);
  }

  /**
   * Parameters follow the provider order, so unuc receives the note upsert use case.
   */
  public static SetItemLocallyUseCase newInstance(SetBookmarkUseCase sbuc, SetFavoriteUseCase sfuc,
      SetHighlightUseCase shuc, UpsertNoteUseCase unuc) {
    return new SetItemLocallyUseCase(sbuc, sfuc, shuc, unuc);
  }
}

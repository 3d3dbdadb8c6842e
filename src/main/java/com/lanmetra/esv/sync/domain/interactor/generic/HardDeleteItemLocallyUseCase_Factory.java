/*
 * Builds HardDeleteItemLocallyUseCase objects for Dagger from four per-type hard-delete use cases
 * covering bookmarks, favorites, highlights and notes. The providers are held unresolved from
 * construction or create until get. get resolves each one and hands the results to newInstance,
 * the one point that calls the use case constructor.
 */
package com.lanmetra.esv.sync.domain.interactor.generic;

import com.lanmetra.esv.bookmarks.domain.interactor.HardDeleteBookmarkUseCase;
import com.lanmetra.esv.favorites.domain.interactor.HardDeleteFavoriteUseCase;
import com.lanmetra.esv.highlights.domain.interactor.HardDeleteHighlightUseCase;
import com.lanmetra.esv.notes.domain.interactor.HardDeleteNoteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardDeleteItemLocallyUseCase_Factory implements Factory<HardDeleteItemLocallyUseCase> {
  private final Provider<HardDeleteBookmarkUseCase> hardDeleteBookmarkProvider;

  private final Provider<HardDeleteFavoriteUseCase> hardDeleteFavoriteProvider;

  private final Provider<HardDeleteHighlightUseCase> hardDeleteHighlightProvider;

  private final Provider<HardDeleteNoteUseCase> hardDeleteNoteProvider;

  public HardDeleteItemLocallyUseCase_Factory(
      Provider<HardDeleteBookmarkUseCase> hardDeleteBookmarkProvider,
      Provider<HardDeleteFavoriteUseCase> hardDeleteFavoriteProvider,
      Provider<HardDeleteHighlightUseCase> hardDeleteHighlightProvider,
      Provider<HardDeleteNoteUseCase> hardDeleteNoteProvider) {
    this.hardDeleteBookmarkProvider = hardDeleteBookmarkProvider;
    this.hardDeleteFavoriteProvider = hardDeleteFavoriteProvider;
    this.hardDeleteHighlightProvider = hardDeleteHighlightProvider;
    this.hardDeleteNoteProvider = hardDeleteNoteProvider;
  }

  @Override
  public HardDeleteItemLocallyUseCase get() {
    // The four providers are asked in argument order, bookmark to note, on every call, and a fresh
    // HardDeleteItemLocallyUseCase is returned each time. A provider that throws stops the chain
    // before anything is constructed.
    return newInstance(hardDeleteBookmarkProvider.get(), hardDeleteFavoriteProvider.get(), hardDeleteHighlightProvider.get(), hardDeleteNoteProvider.get());
  }

  public static HardDeleteItemLocallyUseCase_Factory create(
      Provider<HardDeleteBookmarkUseCase> hardDeleteBookmarkProvider,
      Provider<HardDeleteFavoriteUseCase> hardDeleteFavoriteProvider,
      Provider<HardDeleteHighlightUseCase> hardDeleteHighlightProvider,
      Provider<HardDeleteNoteUseCase> hardDeleteNoteProvider) {
    return new HardDeleteItemLocallyUseCase_Factory(hardDeleteBookmarkProvider, hardDeleteFavoriteProvider, hardDeleteHighlightProvider, hardDeleteNoteProvider);
  }

  /**
   * Takes already-built delegates in the same bookmark, favorite, highlight, note order as the
   * providers, which lets code outside injection build the use case without providers.
   */
  public static HardDeleteItemLocallyUseCase newInstance(HardDeleteBookmarkUseCase hdbuc,
      HardDeleteFavoriteUseCase hdfuc, HardDeleteHighlightUseCase hdhuc,
      HardDeleteNoteUseCase hdnuc) {
    return new HardDeleteItemLocallyUseCase(hdbuc, hdfuc, hdhuc, hdnuc);
  }
}

/*
 * Builds a BibleViewModel on demand from 22 dependencies, each held behind its own Provider: audio
 * connection and settings, history, favorites, highlights, bookmarks, notes, a screen-shown
 * marker, the current text display datastore, login state and a Context. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() then asks every
 * provider for a value and passes the results to newInstance, the one place that calls the
 * BibleViewModel constructor. Any change to that constructor's parameters has to be mirrored in
 * newInstance, get(), create(), this constructor and the field list, all of which keep the same
 * order.
 */
package com.lanmetra.esv.bible.screen.fragment;

import android.content.Context;

import com.lanmetra.esv.audio.data.AudioSettings;
import com.lanmetra.esv.audio.playback.listen.ListenServiceConnection;
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksFlowUseCase;
import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase;
import com.lanmetra.esv.bookmarks.domain.interactor.SoftDeleteBookmarkUseCase;
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedFlowUseCase;
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedUseCase;
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase;
import com.lanmetra.esv.favorites.domain.interactor.SoftDeleteFavoriteUseCase;
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterFlowUseCase;
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase;
import com.lanmetra.esv.highlights.domain.interactor.SoftDeleteHighlightUseCase;
import com.lanmetra.esv.highlights.domain.interactor.VerseHighlightFlowUseCase;
import com.lanmetra.esv.history.domain.interactor.AddVerseToHistoryUseCase;
import com.lanmetra.esv.notes.domain.interactor.AddNoteUseCase;
import com.lanmetra.esv.notes.domain.interactor.DoesVerseHaveNoteFlowUseCase;
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesFlowUseCase;
import com.lanmetra.esv.notes.domain.interactor.UpdateNoteUseCase;
import com.lanmetra.esv.review.MarkScreenShownUseCase;
import com.lanmetra.esv.settings.CurrentBibleTextDisplayDatastore;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleViewModel_Factory implements Factory<BibleViewModel> {
  /**
   * Held as a Provider so the connection is obtained only when a view model is built, not when the
   * factory is created; the same holds for every field below.
   */
  private final Provider<ListenServiceConnection> listenServiceConnectionProvider;

  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<AddVerseToHistoryUseCase> addVerseToHistoryProvider;

  /**
   * A one-shot variant and a Flow variant of the favorite check are both injected; they are
   * separate types, so each has its own provider.
   */
  private final Provider<IsVerseFavoritedUseCase> isVerseFavoritedProvider;

  private final Provider<IsVerseFavoritedFlowUseCase> isVerseFavoritedFlowProvider;

  /**
   * Supplies SetFavoriteUseCase, which newInstance receives as setFavoriteUseCase, the sixth
   * argument.
   */
  private final Provider<SetFavoriteUseCase> setFavoritedProvider;

  /**
   * Named remove, but it supplies SoftDeleteFavoriteUseCase; the highlight and bookmark remove
   * providers below follow the same remove-to-soft-delete pairing.
   */
  private final Provider<SoftDeleteFavoriteUseCase> removeFavoriteProvider;

  /**
   * Supplies VerseHighlightFlowUseCase, which newInstance takes under the parameter name
   * getVerseHighlightFlowUseCase.
   */
  private final Provider<VerseHighlightFlowUseCase> getVerseHighlightFlowProvider;

  /**
   * Chapter-wide highlights come from a separate use case from the per-verse flow above, and the
   * view model receives both.
   */
  private final Provider<GetHighlightsForChapterFlowUseCase> getHighlightsForChapterFlowProvider;

  private final Provider<SetHighlightUseCase> setHighlightProvider;

  private final Provider<SoftDeleteHighlightUseCase> removeHighlightProvider;

  /**
   * Supplies GetActiveBookmarksFlowUseCase; the notes provider below likewise feeds an
   * active-items flow use case.
   */
  private final Provider<GetActiveBookmarksFlowUseCase> getBookmarksFlowProvider;

  private final Provider<SetBookmarkUseCase> setBookmarkProvider;

  private final Provider<SoftDeleteBookmarkUseCase> removeBookmarkProvider;

  private final Provider<GetActiveNotesFlowUseCase> getNotesFlowProvider;

  private final Provider<AddNoteUseCase> addNoteProvider;

  private final Provider<UpdateNoteUseCase> updateNoteProvider;

  /**
   * Named without Flow, but it supplies DoesVerseHaveNoteFlowUseCase.
   */
  private final Provider<DoesVerseHaveNoteFlowUseCase> doesVerseHaveNoteProvider;

  private final Provider<MarkScreenShownUseCase> markScreenShownProvider;

  private final Provider<CurrentBibleTextDisplayDatastore> currentBibleTextDisplayDatastoreProvider;

  private final Provider<IsLoggedInFlowUseCase> isLoggedInFlowProvider;

  /**
   * Context is the last argument; the view model receives whatever Context binding the graph
   * resolves, so that binding, not this factory, decides which Context it is.
   */
  private final Provider<Context> contextProvider;

  /**
   * Takes providers in the same order as the fields and the newInstance parameters; there are no
   * null checks, so a null provider fails only when get() calls it.
   */
  public BibleViewModel_Factory(Provider<ListenServiceConnection> listenServiceConnectionProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<AddVerseToHistoryUseCase> addVerseToHistoryProvider,
      Provider<IsVerseFavoritedUseCase> isVerseFavoritedProvider,
      Provider<IsVerseFavoritedFlowUseCase> isVerseFavoritedFlowProvider,
      Provider<SetFavoriteUseCase> setFavoritedProvider,
      Provider<SoftDeleteFavoriteUseCase> removeFavoriteProvider,
      Provider<VerseHighlightFlowUseCase> getVerseHighlightFlowProvider,
      Provider<GetHighlightsForChapterFlowUseCase> getHighlightsForChapterFlowProvider,
      Provider<SetHighlightUseCase> setHighlightProvider,
      Provider<SoftDeleteHighlightUseCase> removeHighlightProvider,
      Provider<GetActiveBookmarksFlowUseCase> getBookmarksFlowProvider,
      Provider<SetBookmarkUseCase> setBookmarkProvider,
      Provider<SoftDeleteBookmarkUseCase> removeBookmarkProvider,
      Provider<GetActiveNotesFlowUseCase> getNotesFlowProvider,
      Provider<AddNoteUseCase> addNoteProvider, Provider<UpdateNoteUseCase> updateNoteProvider,
      Provider<DoesVerseHaveNoteFlowUseCase> doesVerseHaveNoteProvider,
      Provider<MarkScreenShownUseCase> markScreenShownProvider,
      Provider<CurrentBibleTextDisplayDatastore> currentBibleTextDisplayDatastoreProvider,
      Provider<IsLoggedInFlowUseCase> isLoggedInFlowProvider, Provider<Context> contextProvider) {
    this.listenServiceConnectionProvider = listenServiceConnectionProvider;
    this.audioSettingsProvider = audioSettingsProvider;
    this.addVerseToHistoryProvider = addVerseToHistoryProvider;
    this.isVerseFavoritedProvider = isVerseFavoritedProvider;
    this.isVerseFavoritedFlowProvider = isVerseFavoritedFlowProvider;
    this.setFavoritedProvider = setFavoritedProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.getVerseHighlightFlowProvider = getVerseHighlightFlowProvider;
    this.getHighlightsForChapterFlowProvider = getHighlightsForChapterFlowProvider;
    this.setHighlightProvider = setHighlightProvider;
    this.removeHighlightProvider = removeHighlightProvider;
    this.getBookmarksFlowProvider = getBookmarksFlowProvider;
    this.setBookmarkProvider = setBookmarkProvider;
    this.removeBookmarkProvider = removeBookmarkProvider;
    this.getNotesFlowProvider = getNotesFlowProvider;
    this.addNoteProvider = addNoteProvider;
    this.updateNoteProvider = updateNoteProvider;
    this.doesVerseHaveNoteProvider = doesVerseHaveNoteProvider;
    this.markScreenShownProvider = markScreenShownProvider;
    this.currentBibleTextDisplayDatastoreProvider = currentBibleTextDisplayDatastoreProvider;
    this.isLoggedInFlowProvider = isLoggedInFlowProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleViewModel get() {
    // Each call resolves all 22 providers left to right and builds a new BibleViewModel; whether
    // the dependencies themselves are new or shared depends on their bindings. If any provider
    // throws, the constructor is never reached.
    return newInstance(listenServiceConnectionProvider.get(), audioSettingsProvider.get(), addVerseToHistoryProvider.get(), isVerseFavoritedProvider.get(), isVerseFavoritedFlowProvider.get(), setFavoritedProvider.get(), removeFavoriteProvider.get(), getVerseHighlightFlowProvider.get(), getHighlightsForChapterFlowProvider.get(), setHighlightProvider.get(), removeHighlightProvider.get(), getBookmarksFlowProvider.get(), setBookmarkProvider.get(), removeBookmarkProvider.get(), getNotesFlowProvider.get(), addNoteProvider.get(), updateNoteProvider.get(), doesVerseHaveNoteProvider.get(), markScreenShownProvider.get(), currentBibleTextDisplayDatastoreProvider.get(), isLoggedInFlowProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on every call, the same as calling the constructor directly.
   */
  public static BibleViewModel_Factory create(
      Provider<ListenServiceConnection> listenServiceConnectionProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<AddVerseToHistoryUseCase> addVerseToHistoryProvider,
      Provider<IsVerseFavoritedUseCase> isVerseFavoritedProvider,
      Provider<IsVerseFavoritedFlowUseCase> isVerseFavoritedFlowProvider,
      Provider<SetFavoriteUseCase> setFavoritedProvider,
      Provider<SoftDeleteFavoriteUseCase> removeFavoriteProvider,
      Provider<VerseHighlightFlowUseCase> getVerseHighlightFlowProvider,
      Provider<GetHighlightsForChapterFlowUseCase> getHighlightsForChapterFlowProvider,
      Provider<SetHighlightUseCase> setHighlightProvider,
      Provider<SoftDeleteHighlightUseCase> removeHighlightProvider,
      Provider<GetActiveBookmarksFlowUseCase> getBookmarksFlowProvider,
      Provider<SetBookmarkUseCase> setBookmarkProvider,
      Provider<SoftDeleteBookmarkUseCase> removeBookmarkProvider,
      Provider<GetActiveNotesFlowUseCase> getNotesFlowProvider,
      Provider<AddNoteUseCase> addNoteProvider, Provider<UpdateNoteUseCase> updateNoteProvider,
      Provider<DoesVerseHaveNoteFlowUseCase> doesVerseHaveNoteProvider,
      Provider<MarkScreenShownUseCase> markScreenShownProvider,
      Provider<CurrentBibleTextDisplayDatastore> currentBibleTextDisplayDatastoreProvider,
      Provider<IsLoggedInFlowUseCase> isLoggedInFlowProvider, Provider<Context> contextProvider) {
    return new BibleViewModel_Factory(listenServiceConnectionProvider, audioSettingsProvider, addVerseToHistoryProvider, isVerseFavoritedProvider, isVerseFavoritedFlowProvider, setFavoritedProvider, removeFavoriteProvider, getVerseHighlightFlowProvider, getHighlightsForChapterFlowProvider, setHighlightProvider, removeHighlightProvider, getBookmarksFlowProvider, setBookmarkProvider, removeBookmarkProvider, getNotesFlowProvider, addNoteProvider, updateNoteProvider, doesVerseHaveNoteProvider, markScreenShownProvider, currentBibleTextDisplayDatastoreProvider, isLoggedInFlowProvider, contextProvider);
  }

  /**
   * Builds the view model from already resolved values without going through the providers; the
   * parameters follow the exact order of the BibleViewModel constructor.
   */
  public static BibleViewModel newInstance(ListenServiceConnection listenServiceConnection,
      AudioSettings audioSettings, AddVerseToHistoryUseCase addVerseToHistoryUseCase,
      IsVerseFavoritedUseCase isVerseFavoritedUseCase,
      IsVerseFavoritedFlowUseCase isVerseFavoritedFlowUseCase, SetFavoriteUseCase setFavoriteUseCase,
      SoftDeleteFavoriteUseCase softDeleteFavoriteUseCase,
      VerseHighlightFlowUseCase getVerseHighlightFlowUseCase,
      GetHighlightsForChapterFlowUseCase getHighlightsForChapterFlowUseCase,
      SetHighlightUseCase setHighlightUseCase, SoftDeleteHighlightUseCase softDeleteHighlightUseCase,
      GetActiveBookmarksFlowUseCase getActiveBookmarksFlowUseCase, SetBookmarkUseCase setBookmarkUseCase,
      SoftDeleteBookmarkUseCase softDeleteBookmarkUseCase,
      GetActiveNotesFlowUseCase getActiveNotesFlowUseCase, AddNoteUseCase addNoteUseCase,
      UpdateNoteUseCase updateNoteUseCase, DoesVerseHaveNoteFlowUseCase doesVerseHaveNoteFlowUseCase,
      MarkScreenShownUseCase markScreenShownUseCase,
      CurrentBibleTextDisplayDatastore currentBibleTextDisplayDatastore,
      IsLoggedInFlowUseCase isLoggedInFlowUseCase, Context context) {
    // Arguments pass through unchanged and unchecked, so a null value reaches the BibleViewModel
    // constructor as is.
    return new BibleViewModel(listenServiceConnection, audioSettings, addVerseToHistoryUseCase, isVerseFavoritedUseCase, isVerseFavoritedFlowUseCase, setFavoriteUseCase, softDeleteFavoriteUseCase, getVerseHighlightFlowUseCase, getHighlightsForChapterFlowUseCase, setHighlightUseCase, softDeleteHighlightUseCase, getActiveBookmarksFlowUseCase, setBookmarkUseCase, softDeleteBookmarkUseCase, getActiveNotesFlowUseCase, addNoteUseCase, updateNoteUseCase, doesVerseHaveNoteFlowUseCase, markScreenShownUseCase, currentBibleTextDisplayDatastore, isLoggedInFlowUseCase, context);
  }
}

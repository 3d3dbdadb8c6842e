/*
 * Builds BibleViewModel instances for Dagger. The constructor or create stores eight providers,
 * and each get call resolves all of them and passes the results to newInstance, which invokes the
 * view model constructor. No instance is kept between calls, so two get calls produce two separate
 * view models. Here the SavedStateHandle comes last, after the database client and the audio,
 * preference, navigation and download dependencies. newInstance can also be called directly with
 * ready-made values, which skips the providers.
 */
package com.lanmetra.esv.ui.bible;

import androidx.lifecycle.SavedStateHandle;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase;
import com.lanmetra.esv.audio.domain.interactor.voices.GetPreferredAudioVoiceUseCase;
import com.lanmetra.esv.audio.playback.AudioServiceConnection;
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;
import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.BibleRefPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleViewModel_Factory implements Factory<BibleViewModel> {
  /**
   * Like the other seven provider fields, it is assigned once in the constructor and read only
   * when get runs.
   */
  private final Provider<DatabaseClient> dbProvider;

  private final Provider<AudioServiceConnection> audioServiceConnectionProvider;

  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider;

  private final Provider<BibleRefPref> bibleRefPrefProvider;

  private final Provider<BibleRefNavigator> bibleRefNavigatorProvider;

  private final Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider;

  private final Provider<SavedStateHandle> stateProvider;

  /**
   * Does not call any provider, so constructing this factory resolves nothing. A missing or null
   * provider only surfaces as an exception on the first get call.
   */
  public BibleViewModel_Factory(Provider<DatabaseClient> dbProvider,
      Provider<AudioServiceConnection> audioServiceConnectionProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider,
      Provider<BibleRefPref> bibleRefPrefProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.dbProvider = dbProvider;
    this.audioServiceConnectionProvider = audioServiceConnectionProvider;
    this.audioSettingsProvider = audioSettingsProvider;
    this.getPreferredAudioVoiceProvider = getPreferredAudioVoiceProvider;
    this.bibleRefPrefProvider = bibleRefPrefProvider;
    this.bibleRefNavigatorProvider = bibleRefNavigatorProvider;
    this.downloadAudioVoicesProvider = downloadAudioVoicesProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BibleViewModel get() {
    // Each provider is called once, left to right, in the order the BibleViewModel constructor
    // expects, ending with the SavedStateHandle.
    return newInstance(dbProvider.get(), audioServiceConnectionProvider.get(), audioSettingsProvider.get(), getPreferredAudioVoiceProvider.get(), bibleRefPrefProvider.get(), bibleRefNavigatorProvider.get(), downloadAudioVoicesProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new factory.
   */
  public static BibleViewModel_Factory create(Provider<DatabaseClient> dbProvider,
      Provider<AudioServiceConnection> audioServiceConnectionProvider,
      Provider<AudioSettings> audioSettingsProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider,
      Provider<BibleRefPref> bibleRefPrefProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new BibleViewModel_Factory(dbProvider, audioServiceConnectionProvider, audioSettingsProvider, getPreferredAudioVoiceProvider, bibleRefPrefProvider, bibleRefNavigatorProvider, downloadAudioVoicesProvider, stateProvider);
  }

  /**
   * The parameter order must match BibleViewModel's constructor. Adding or reordering a dependency
   * there means updating this method, get, create and the fields in step.
   */
  public static BibleViewModel newInstance(DatabaseClient db,
      AudioServiceConnection audioServiceConnection, AudioSettings audioSettings,
      GetPreferredAudioVoiceUseCase getPreferredAudioVoice, BibleRefPref bibleRefPref,
      BibleRefNavigator bibleRefNavigator, DownloadAudioVoicesUseCase downloadAudioVoices,
      SavedStateHandle state) {
    return new BibleViewModel(db, audioServiceConnection, audioSettings, getPreferredAudioVoice, bibleRefPref, bibleRefNavigator, downloadAudioVoices, state);
  }
}

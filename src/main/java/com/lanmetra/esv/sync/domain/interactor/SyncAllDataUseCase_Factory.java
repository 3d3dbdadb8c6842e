/*
 * Assembles SyncAllDataUseCase from eight dependencies: the same five download and reading-plan
 * use cases that DownloadAllMetaUseCase takes, plus annotation sync, home-verse sync and a
 * NetworkManager. All eight providers are stored when the factory is built and resolved together
 * on each get(). They are then passed positionally to newInstance() and on to the constructor. A
 * SyncAllDataUseCase is also the input that SyncModule turns into an UpdateAllUserContentUseCase.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.audio.domain.interactor.artists.GetMusicArtistsUseCase;
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase;
import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase;
import com.lanmetra.esv.playlists.domain.interactor.DownloadAllPlaylistsUseCase;
import com.lanmetra.esv.utils.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllDataUseCase_Factory implements Factory<SyncAllDataUseCase> {
  private final Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider;

  private final Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider;

  private final Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider;

  private final Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider;

  private final Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider;

  /**
   * Supplies the annotation sync use case, passed sixth, after the five dependencies shared with
   * DownloadAllMetaUseCase.
   */
  private final Provider<SyncAllUserAnnotationsUseCase> syncAnnotationsProvider;

  private final Provider<SyncHomeVerseUseCase> syncHomeVerseProvider;

  /**
   * The NetworkManager is the one dependency that is not a use case, and it is passed last.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public SyncAllDataUseCase_Factory(Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider,
      Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider,
      Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider,
      Provider<SyncAllUserAnnotationsUseCase> syncAnnotationsProvider,
      Provider<SyncHomeVerseUseCase> syncHomeVerseProvider,
      Provider<NetworkManager> networkManagerProvider) {
    // Only stores the providers; no dependency is resolved until get(), so creating the factory
    // builds none of the eight dependencies.
    this.downloadLibraryProvider = downloadLibraryProvider;
    this.downloadPlaylistsProvider = downloadPlaylistsProvider;
    this.downloadAudioVoicesProvider = downloadAudioVoicesProvider;
    this.downloadMusicArtistsProvider = downloadMusicArtistsProvider;
    this.syncReadingPlansProvider = syncReadingPlansProvider;
    this.syncAnnotationsProvider = syncAnnotationsProvider;
    this.syncHomeVerseProvider = syncHomeVerseProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SyncAllDataUseCase get() {
    // Resolves all eight providers, left to right, in the constructor's parameter order. Each
    // parameter type is distinct, so a misplaced argument would fail to compile rather than
    // silently mis-wire.
    return newInstance(downloadLibraryProvider.get(), downloadPlaylistsProvider.get(), downloadAudioVoicesProvider.get(), downloadMusicArtistsProvider.get(), syncReadingPlansProvider.get(), syncAnnotationsProvider.get(), syncHomeVerseProvider.get(), networkManagerProvider.get());
  }

  public static SyncAllDataUseCase_Factory create(
      Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider,
      Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider,
      Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider,
      Provider<SyncAllUserAnnotationsUseCase> syncAnnotationsProvider,
      Provider<SyncHomeVerseUseCase> syncHomeVerseProvider,
      Provider<NetworkManager> networkManagerProvider) {
    // Forwards the eight providers unchanged, in constructor order, to a new factory.
    return new SyncAllDataUseCase_Factory(downloadLibraryProvider, downloadPlaylistsProvider, downloadAudioVoicesProvider, downloadMusicArtistsProvider, syncReadingPlansProvider, syncAnnotationsProvider, syncHomeVerseProvider, networkManagerProvider);
  }

  /**
   * Static path for callers that already hold every dependency; get() routes through it too, so
   * this is the single place the use case is constructed.
   */
  public static SyncAllDataUseCase newInstance(
      DownloadLibraryMetaUseCase downloadLibraryMetaUseCase,
      DownloadAllPlaylistsUseCase downloadAllPlaylistsUseCase,
      DownloadAudioVoicesUseCase downloadAudioVoicesUseCase,
      GetMusicArtistsUseCase getMusicArtistsUseCase,
      SyncAllReadingPlansDataUseCase syncAllReadingPlansDataUseCase,
      SyncAllUserAnnotationsUseCase syncAllUserAnnotationsUseCase,
      SyncHomeVerseUseCase syncHomeVerseUseCase, NetworkManager networkManager) {
    return new SyncAllDataUseCase(downloadLibraryMetaUseCase, downloadAllPlaylistsUseCase, downloadAudioVoicesUseCase, getMusicArtistsUseCase, syncAllReadingPlansDataUseCase, syncAllUserAnnotationsUseCase, syncHomeVerseUseCase, networkManager);
  }
}

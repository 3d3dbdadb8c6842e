/*
 * Assembles DownloadAllMetaUseCase from five use cases covering library metadata, playlists, audio
 * voices, music artists and reading-plan sync. Each comes from its own Provider. All five are
 * stored at construction, resolved together whenever get() runs, and then passed to newInstance()
 * in a fixed positional order.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.audio.domain.interactor.artists.GetMusicArtistsUseCase;
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase;
import com.lanmetra.esv.library.domain.interactor.DownloadLibraryMetaUseCase;
import com.lanmetra.esv.playlists.domain.interactor.DownloadAllPlaylistsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAllMetaUseCase_Factory implements Factory<DownloadAllMetaUseCase> {
  private final Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider;

  private final Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider;

  private final Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider;

  /**
   * Supplies GetMusicArtistsUseCase, which newInstance() receives as its fourth argument.
   */
  private final Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider;

  private final Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get(), so building the
   * factory creates none of the five use cases.
   */
  public DownloadAllMetaUseCase_Factory(Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider,
      Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider,
      Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider) {
    this.downloadLibraryProvider = downloadLibraryProvider;
    this.downloadPlaylistsProvider = downloadPlaylistsProvider;
    this.downloadAudioVoicesProvider = downloadAudioVoicesProvider;
    this.downloadMusicArtistsProvider = downloadMusicArtistsProvider;
    this.syncReadingPlansProvider = syncReadingPlansProvider;
  }

  @Override
  public DownloadAllMetaUseCase get() {
    // The providers are resolved left to right in the order the use case constructor expects. Each
    // of the five parameter types is distinct, so a swapped argument fails to compile rather than
    // silently mis-wiring a dependency.
    return newInstance(downloadLibraryProvider.get(), downloadPlaylistsProvider.get(), downloadAudioVoicesProvider.get(), downloadMusicArtistsProvider.get(), syncReadingPlansProvider.get());
  }

  public static DownloadAllMetaUseCase_Factory create(
      Provider<DownloadLibraryMetaUseCase> downloadLibraryProvider,
      Provider<DownloadAllPlaylistsUseCase> downloadPlaylistsProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider,
      Provider<GetMusicArtistsUseCase> downloadMusicArtistsProvider,
      Provider<SyncAllReadingPlansDataUseCase> syncReadingPlansProvider) {
    return new DownloadAllMetaUseCase_Factory(downloadLibraryProvider, downloadPlaylistsProvider, downloadAudioVoicesProvider, downloadMusicArtistsProvider, syncReadingPlansProvider);
  }

  /**
   * Static path for callers that already hold all five use cases; the argument order matches get()
   * and the constructor.
   */
  public static DownloadAllMetaUseCase newInstance(
      DownloadLibraryMetaUseCase downloadLibraryMetaUseCase,
      DownloadAllPlaylistsUseCase downloadAllPlaylistsUseCase,
      DownloadAudioVoicesUseCase downloadAudioVoicesUseCase,
      GetMusicArtistsUseCase getMusicArtistsUseCase,
      SyncAllReadingPlansDataUseCase syncAllReadingPlansDataUseCase) {
    return new DownloadAllMetaUseCase(downloadLibraryMetaUseCase, downloadAllPlaylistsUseCase, downloadAudioVoicesUseCase, getMusicArtistsUseCase, syncAllReadingPlansDataUseCase);
  }
}

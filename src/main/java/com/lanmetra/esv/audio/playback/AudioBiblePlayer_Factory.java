/*
 * Supplies AudioBiblePlayer objects to Dagger from six providers: an ExoPlayer
 * ProgressiveMediaSource.Factory, the audio quality use case, a BibleRefNavigator, an Android
 * Context, an ExoPlayer DefaultMediaSourceFactory and an AudioUrlProvider. The constructor and
 * create only store the providers. Each get() resolves all six and passes the results, in
 * constructor order, to newInstance, which calls the player constructor. Apart from the
 * BibleRefNavigator, the dependency list matches that of SampleAudioBiblePlayer_Factory in this
 * package.
 */
package com.lanmetra.esv.audio.playback;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.lanmetra.esv.audio.AudioUrlProvider;
import com.lanmetra.esv.audio.AutoDetermineAudioQualityUseCase;
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioBiblePlayer_Factory implements Factory<AudioBiblePlayer> {
  private final Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider;

  private final Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider;

  private final Provider<BibleRefNavigator> bibleRefNavigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name, yet it holds a
   * Provider<AudioUrlProvider> rather than the URL provider itself.
   */
  private final Provider<AudioUrlProvider> audioUrlProvider;

  public AudioBiblePlayer_Factory(
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider, Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider,
      Provider<AudioUrlProvider> audioUrlProvider) {
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.autoDetermineAudioQualityUseCaseProvider = autoDetermineAudioQualityUseCaseProvider;
    this.bibleRefNavigatorProvider = bibleRefNavigatorProvider;
    this.contextProvider = contextProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.audioUrlProvider = audioUrlProvider;
  }

  @Override
  public AudioBiblePlayer get() {
    // Left-to-right argument evaluation fixes the order in which the six providers are queried. A
    // failure in any of them stops construction, and each successful call yields a separate player
    // object.
    return newInstance(progressiveMediaSourceFactoryProvider.get(), autoDetermineAudioQualityUseCaseProvider.get(), bibleRefNavigatorProvider.get(), contextProvider.get(), mediaSourceFactoryProvider.get(), audioUrlProvider.get());
  }

  public static AudioBiblePlayer_Factory create(
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider, Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider,
      Provider<AudioUrlProvider> audioUrlProvider) {
    return new AudioBiblePlayer_Factory(progressiveMediaSourceFactoryProvider, autoDetermineAudioQualityUseCaseProvider, bibleRefNavigatorProvider, contextProvider, mediaSourceFactoryProvider, audioUrlProvider);
  }

  public static AudioBiblePlayer newInstance(ProgressiveMediaSource.Factory progressiveMediaSourceFactory,
      AutoDetermineAudioQualityUseCase autoDetermineAudioQualityUseCase,
      BibleRefNavigator bibleRefNavigator, Context context,
      DefaultMediaSourceFactory mediaSourceFactory, AudioUrlProvider audioUrlProvider) {
    // Callers that already hold the six dependencies can build a player here without providers.
    // Both media source factories are passed through unchanged.
    return new AudioBiblePlayer(progressiveMediaSourceFactory, autoDetermineAudioQualityUseCase, bibleRefNavigator, context, mediaSourceFactory, audioUrlProvider);
  }
}

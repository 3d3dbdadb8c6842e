/*
 * Supplies SampleAudioBiblePlayer objects to Dagger from five providers: an ExoPlayer
 * ProgressiveMediaSource.Factory, the audio quality use case, an Android Context, an ExoPlayer
 * DefaultMediaSourceFactory and an AudioUrlProvider. The constructor and create just store the
 * providers, and get() resolves all five and passes them through newInstance to the player
 * constructor. Its inputs are those of AudioBiblePlayer_Factory minus the BibleRefNavigator. The
 * two factories are independent, so a change to one player's constructor requires updating the
 * matching factory on its own.
 */
package com.lanmetra.esv.audio.playback;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.lanmetra.esv.audio.AudioUrlProvider;
import com.lanmetra.esv.audio.AutoDetermineAudioQualityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleAudioBiblePlayer_Factory implements Factory<SampleAudioBiblePlayer> {
  private final Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider;

  private final Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider;

  /**
   * As in the full player factory, this field holds a Provider despite its name and is resolved
   * only inside get().
   */
  private final Provider<AudioUrlProvider> audioUrlProvider;

  public SampleAudioBiblePlayer_Factory(
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider,
      Provider<AudioUrlProvider> audioUrlProvider) {
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.autoDetermineAudioQualityUseCaseProvider = autoDetermineAudioQualityUseCaseProvider;
    this.contextProvider = contextProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.audioUrlProvider = audioUrlProvider;
  }

  @Override
  public SampleAudioBiblePlayer get() {
    // The providers are queried left to right on every call, and each call yields a new sample
    // player. An exception from any provider aborts construction.
    return newInstance(progressiveMediaSourceFactoryProvider.get(), autoDetermineAudioQualityUseCaseProvider.get(), contextProvider.get(), mediaSourceFactoryProvider.get(), audioUrlProvider.get());
  }

  public static SampleAudioBiblePlayer_Factory create(
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<AutoDetermineAudioQualityUseCase> autoDetermineAudioQualityUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider,
      Provider<AudioUrlProvider> audioUrlProvider) {
    return new SampleAudioBiblePlayer_Factory(progressiveMediaSourceFactoryProvider, autoDetermineAudioQualityUseCaseProvider, contextProvider, mediaSourceFactoryProvider, audioUrlProvider);
  }

  public static SampleAudioBiblePlayer newInstance(
      ProgressiveMediaSource.Factory progressiveMediaSourceFactory,
      AutoDetermineAudioQualityUseCase autoDetermineAudioQualityUseCase, Context context,
      DefaultMediaSourceFactory mediaSourceFactory, AudioUrlProvider audioUrlProvider) {
    // The argument order follows the SampleAudioBiblePlayer constructor, which has no navigator
    // parameter between the quality use case and the Context.
    return new SampleAudioBiblePlayer(progressiveMediaSourceFactory, autoDetermineAudioQualityUseCase, context, mediaSourceFactory, audioUrlProvider);
  }
}

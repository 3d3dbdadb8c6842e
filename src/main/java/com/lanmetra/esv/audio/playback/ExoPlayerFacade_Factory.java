/*
 * Supplies ExoPlayerFacade objects to Dagger from two providers, an Android Context and an
 * ExoPlayer DefaultMediaSourceFactory. Each get() call resolves both and passes them to the facade
 * constructor through newInstance.
 */
package com.lanmetra.esv.audio.playback;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerFacade_Factory implements Factory<ExoPlayerFacade> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider;

  public ExoPlayerFacade_Factory(Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  @Override
  public ExoPlayerFacade get() {
    // The Context is fetched first, then the media source factory, and each call constructs a
    // separate facade.
    return newInstance(contextProvider.get(), mediaSourceFactoryProvider.get());
  }

  public static ExoPlayerFacade_Factory create(Provider<Context> contextProvider,
      Provider<DefaultMediaSourceFactory> mediaSourceFactoryProvider) {
    return new ExoPlayerFacade_Factory(contextProvider, mediaSourceFactoryProvider);
  }

  /**
   * Code that already holds both objects can build a facade here without providers.
   */
  public static ExoPlayerFacade newInstance(Context context,
      DefaultMediaSourceFactory mediaSourceFactory) {
    return new ExoPlayerFacade(context, mediaSourceFactory);
  }
}

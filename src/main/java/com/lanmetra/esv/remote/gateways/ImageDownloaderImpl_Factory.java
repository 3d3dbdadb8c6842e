/*
 * Builds an ImageDownloaderImpl from an OkHttpClient supplied by a provider. get() fetches the
 * client on each call and passes it to newInstance, and create() is a static alternative to the
 * constructor.
 */
package com.lanmetra.esv.remote.gateways;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageDownloaderImpl_Factory implements Factory<ImageDownloaderImpl> {
  private final Provider<OkHttpClient> clientProvider;

  public ImageDownloaderImpl_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ImageDownloaderImpl get() {
    return newInstance(clientProvider.get());
  }

  public static ImageDownloaderImpl_Factory create(Provider<OkHttpClient> clientProvider) {
    return new ImageDownloaderImpl_Factory(clientProvider);
  }

  public static ImageDownloaderImpl newInstance(OkHttpClient client) {
    return new ImageDownloaderImpl(client);
  }
}

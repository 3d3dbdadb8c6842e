/*
 * Builds ContentImageDownloadWorker instances by combining a caller-supplied Context and
 * WorkerParameters with an OkHttpClient taken from an injected provider.
 */
package com.lanmetra.esv.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ContentImageDownloadWorker_Factory {
  private final Provider<OkHttpClient> httpClientProvider;

  public ContentImageDownloadWorker_Factory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  public ContentImageDownloadWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is asked on each call, so each worker receives whatever client the provider
    // hands out at that moment.
    return newInstance(appContext, workerParams, httpClientProvider.get());
  }

  public static ContentImageDownloadWorker_Factory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new ContentImageDownloadWorker_Factory(httpClientProvider);
  }

  /**
   * Skips the provider entirely; the caller passes the client in directly.
   */
  public static ContentImageDownloadWorker newInstance(Context appContext,
      WorkerParameters workerParams, OkHttpClient httpClient) {
    return new ContentImageDownloadWorker(appContext, workerParams, httpClient);
  }
}

/*
 * Implements the worker's assisted factory by passing each create call to
 * ContentImageDownloadWorker_Factory, which adds the HTTP client itself.
 */
package com.lanmetra.esv.data.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ContentImageDownloadWorker_AssistedFactory_Impl implements ContentImageDownloadWorker_AssistedFactory
{
  private final ContentImageDownloadWorker_Factory delegateFactory;
  
  ContentImageDownloadWorker_AssistedFactory_Impl(ContentImageDownloadWorker_Factory delegateFactory)
  {
    this.delegateFactory = delegateFactory;
  }
  
  @Override
  public ContentImageDownloadWorker create(Context context, WorkerParameters parameters)
  {
    // Context and parameters come from the caller; only the HTTP client is resolved, through the
    // delegate's provider.
    return this.delegateFactory.get(context, parameters);
  }
  
  public static Provider<ContentImageDownloadWorker_AssistedFactory> create(ContentImageDownloadWorker_Factory delegateFactory)
  {
    // Wraps a single instance in an InstanceFactory, so every get on the returned provider yields
    // that same factory object.
    return InstanceFactory.create(new ContentImageDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}

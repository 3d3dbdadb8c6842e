/*
 * Registers the worker's assisted factory in a string-keyed multibinding map of worker factories.
 */
package com.lanmetra.esv.data.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ContentImageDownloadWorker_HiltModule
{
  /**
   * The key is the worker's fully qualified class name, so a lookup by that name returns this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.lanmetra.esv.data.work.ContentImageDownloadWorker")
  public abstract WorkerAssistedFactory<? extends ListenableWorker> bind(ContentImageDownloadWorker_AssistedFactory factory);
}

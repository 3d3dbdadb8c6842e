/*
 * Declares the assisted factory that builds a ContentImageDownloadWorker from a Context and
 * WorkerParameters supplied when the worker is created.
 */
package com.lanmetra.esv.data.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface ContentImageDownloadWorker_AssistedFactory extends WorkerAssistedFactory<ContentImageDownloadWorker>
{
}

/*
 * Registers the worker's assisted factory in a Dagger map of WorkerAssistedFactory entries, keyed
 * by the worker's fully qualified class name as a string.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MigrateSqliteDataWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lanmetra.esv.data.migrations.sqlite.MigrateSqliteDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MigrateSqliteDataWorker_AssistedFactory factory);
}

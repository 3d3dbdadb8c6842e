/*
 * Adds the MigrateRealmDataWorker assisted factory to a multibound map of worker factories. Its
 * key is the string that spells the worker's fully qualified class name.
 */
package com.lanmetra.esv.realmtoroom.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MigrateRealmDataWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.lanmetra.esv.realmtoroom.work.MigrateRealmDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MigrateRealmDataWorker_AssistedFactory factory);
}

/*
 * Dagger Factory that builds AudioVoicesRoomDataSource from an AudioVoicesDao supplied by a
 * Provider.
 */
package com.lanmetra.esv.database.audio.voices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVoicesRoomDataSource_Factory implements Factory<AudioVoicesRoomDataSource> {
  private final Provider<AudioVoicesDao> daoProvider;

  public AudioVoicesRoomDataSource_Factory(Provider<AudioVoicesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AudioVoicesRoomDataSource get() {
    // A DAO is obtained on every get and wrapped in a newly constructed data source.
    return newInstance(daoProvider.get());
  }

  public static AudioVoicesRoomDataSource_Factory create(Provider<AudioVoicesDao> daoProvider) {
    return new AudioVoicesRoomDataSource_Factory(daoProvider);
  }

  public static AudioVoicesRoomDataSource newInstance(AudioVoicesDao dao) {
    return new AudioVoicesRoomDataSource(dao);
  }
}

/*
 * Builds a NotesRoomDataSource for Dagger by pulling a NotesDao from the held provider on each
 * get() call, so each call yields a new data source instance.
 */
package com.lanmetra.esv.database.notes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesRoomDataSource_Factory implements Factory<NotesRoomDataSource> {
  private final Provider<NotesDao> daoProvider;

  public NotesRoomDataSource_Factory(Provider<NotesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public NotesRoomDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static NotesRoomDataSource_Factory create(Provider<NotesDao> daoProvider) {
    return new NotesRoomDataSource_Factory(daoProvider);
  }

  /**
   * Static path used by get(), also usable directly with a DAO in hand.
   */
  public static NotesRoomDataSource newInstance(NotesDao dao) {
    return new NotesRoomDataSource(dao);
  }
}

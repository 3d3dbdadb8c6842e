/*
 * Exposes SqliteMigrationsModule's notes data source binding to Dagger. Each get() resolves a
 * DatabaseClient from the stored provider and delegates to the module's INSTANCE.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.NotesSqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideNotesSqliteDataSourceFactory implements Factory<NotesSqliteDataSource> {
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideNotesSqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public NotesSqliteDataSource get() {
    return provideNotesSqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideNotesSqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideNotesSqliteDataSourceFactory(dbClientProvider);
  }

  /**
   * The module chooses which NotesSqliteDataSource implementation is returned. This wrapper only
   * adds the null check and throws NullPointerException if the module yields null.
   */
  public static NotesSqliteDataSource provideNotesSqliteDataSource(DatabaseClient dbClient) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideNotesSqliteDataSource(dbClient));
  }
}

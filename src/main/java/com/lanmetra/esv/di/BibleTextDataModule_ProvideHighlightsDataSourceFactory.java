/*
 * Turns a DatabaseClient into a HighlightsDataSource. The client is resolved from its provider
 * when get() is called, not at construction, and is handed to BibleTextDataModule.INSTANCE.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.highlights.HighlightsDataSource;
import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextDataModule_ProvideHighlightsDataSourceFactory implements Factory<HighlightsDataSource> {
  /**
   * The provider is held but not resolved, so building this factory touches no database client.
   */
  private final Provider<DatabaseClient> dbProvider;

  public BibleTextDataModule_ProvideHighlightsDataSourceFactory(
      Provider<DatabaseClient> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HighlightsDataSource get() {
    return provideHighlightsDataSource(dbProvider.get());
  }

  public static BibleTextDataModule_ProvideHighlightsDataSourceFactory create(
      Provider<DatabaseClient> dbProvider) {
    return new BibleTextDataModule_ProvideHighlightsDataSourceFactory(dbProvider);
  }

  /**
   * Returns the module's result unchanged unless it is null, in which case NullPointerException is
   * thrown.
   */
  public static HighlightsDataSource provideHighlightsDataSource(DatabaseClient db) {
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideHighlightsDataSource(db));
  }
}

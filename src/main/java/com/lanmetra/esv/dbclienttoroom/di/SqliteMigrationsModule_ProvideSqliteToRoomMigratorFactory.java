/*
 * Assembles the SqliteToRoomMigrator for Dagger from seven migration objects: search history,
 * bookmarks, favorites, highlights, notes, verse history, and the user move to encrypted storage.
 * Each migration comes from its own provider held in a field. get() resolves all seven and
 * forwards them, in the parameter order of the static method, to provideSqliteToRoomMigrator,
 * which delegates to SqliteMigrationsModule.INSTANCE and rejects a null result. The providers are
 * read only inside get(), so building this factory or calling create() resolves none of the
 * migrations.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrator;
import com.lanmetra.esv.dbclienttoroom.migrations.BookmarksRoomMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.FavoritesRoomMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.HighlightsRoomMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.NotesRoomMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.SearchHistoryRoomMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.UserToEncryptedStorageMigration;
import com.lanmetra.esv.dbclienttoroom.migrations.VerseHistoryRoomMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideSqliteToRoomMigratorFactory implements Factory<SqliteToRoomMigrator> {
  /**
   * The seven provider fields are kept separate, so no migration is built until get() runs. Their
   * declaration order matches the argument order used in get() and in the static methods.
   */
  private final Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider;

  private final Provider<BookmarksRoomMigration> bookmarksMigrationProvider;

  private final Provider<FavoritesRoomMigration> favoritesMigrationProvider;

  private final Provider<HighlightsRoomMigration> highlightsMigrationProvider;

  private final Provider<NotesRoomMigration> notesMigrationProvider;

  private final Provider<VerseHistoryRoomMigration> verseHistoryMigrationProvider;

  private final Provider<UserToEncryptedStorageMigration> userMigrationProvider;

  /**
   * Arguments are stored as given. Every provider has a different type, so swapping two of them
   * would not compile.
   */
  public SqliteMigrationsModule_ProvideSqliteToRoomMigratorFactory(
      Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider,
      Provider<BookmarksRoomMigration> bookmarksMigrationProvider,
      Provider<FavoritesRoomMigration> favoritesMigrationProvider,
      Provider<HighlightsRoomMigration> highlightsMigrationProvider,
      Provider<NotesRoomMigration> notesMigrationProvider,
      Provider<VerseHistoryRoomMigration> verseHistoryMigrationProvider,
      Provider<UserToEncryptedStorageMigration> userMigrationProvider) {
    this.searchHistoryMigrationProvider = searchHistoryMigrationProvider;
    this.bookmarksMigrationProvider = bookmarksMigrationProvider;
    this.favoritesMigrationProvider = favoritesMigrationProvider;
    this.highlightsMigrationProvider = highlightsMigrationProvider;
    this.notesMigrationProvider = notesMigrationProvider;
    this.verseHistoryMigrationProvider = verseHistoryMigrationProvider;
    this.userMigrationProvider = userMigrationProvider;
  }

  @Override
  public SqliteToRoomMigrator get() {
    // All seven providers are queried on every call, left to right starting with search history.
    // An exception while building any one migration ends the call before the module method runs.
    return provideSqliteToRoomMigrator(searchHistoryMigrationProvider.get(), bookmarksMigrationProvider.get(), favoritesMigrationProvider.get(), highlightsMigrationProvider.get(), notesMigrationProvider.get(), verseHistoryMigrationProvider.get(), userMigrationProvider.get());
  }

  public static SqliteMigrationsModule_ProvideSqliteToRoomMigratorFactory create(
      Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider,
      Provider<BookmarksRoomMigration> bookmarksMigrationProvider,
      Provider<FavoritesRoomMigration> favoritesMigrationProvider,
      Provider<HighlightsRoomMigration> highlightsMigrationProvider,
      Provider<NotesRoomMigration> notesMigrationProvider,
      Provider<VerseHistoryRoomMigration> verseHistoryMigrationProvider,
      Provider<UserToEncryptedStorageMigration> userMigrationProvider) {
    return new SqliteMigrationsModule_ProvideSqliteToRoomMigratorFactory(searchHistoryMigrationProvider, bookmarksMigrationProvider, favoritesMigrationProvider, highlightsMigrationProvider, notesMigrationProvider, verseHistoryMigrationProvider, userMigrationProvider);
  }

  /**
   * The parameter order is set by the module method this calls. checkNotNullFromProvides throws
   * NullPointerException if that method returns null.
   */
  public static SqliteToRoomMigrator provideSqliteToRoomMigrator(
      SearchHistoryRoomMigration searchHistoryMigration,
      BookmarksRoomMigration bookmarksMigration, FavoritesRoomMigration favoritesMigration,
      HighlightsRoomMigration highlightsMigration, NotesRoomMigration notesMigration,
      VerseHistoryRoomMigration verseHistoryMigration,
      UserToEncryptedStorageMigration userMigration) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideSqliteToRoomMigrator(searchHistoryMigration, bookmarksMigration, favoritesMigration, highlightsMigration, notesMigration, verseHistoryMigration, userMigration));
  }
}

/*
 * Base for SQLite-to-Room migrations, which binds the library Migration to
 * SqliteToRoomMigrationType keys and this tracker.
 */
package com.lanmetra.esv.dbclienttoroom.migration

import com.telvebex.migrations.Migration

abstract class SqliteToRoomMigration(
    migrationTracker: SqliteToRoomMigrationTracker
) : Migration<SqliteToRoomMigrationType>(migrationTracker = migrationTracker)

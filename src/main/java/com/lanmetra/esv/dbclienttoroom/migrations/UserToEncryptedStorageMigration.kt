/*
 * Carries the stored auth key from SQLite into EncryptedUserStorage and, in cleanup, deletes the
 * key from SQLite.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.user.data.EncryptedUserStorage
import com.lanmetra.esv.user.domain.model.User
import javax.inject.Inject

class UserToEncryptedStorageMigration @Inject constructor(
    private val sqliteDataSource: UserSqliteDataSource,
    private val encryptedStorage: EncryptedUserStorage,
    migrationTracker: SqliteToRoomMigrationTracker,
) : SqliteToRoomMigration(migrationTracker) {
    override val type = SqliteToRoomMigrationType.USER

    override suspend fun migration() {
        val oldKey = sqliteDataSource.getUserAuthKey()
        // A null or empty key means nothing is saved. Otherwise a User is built with a blank email
        // and profileId, so both fields are empty strings in the saved user.
        if (!oldKey.isNullOrEmpty()) {
            // Only the auth key is carried over
            val user = User(email = "", profileId = "", authKey = oldKey)
            encryptedStorage.saveUser(user)
        }
    }

    override suspend fun cleanup() {
        sqliteDataSource.deleteUserAuthKey()
    }
}

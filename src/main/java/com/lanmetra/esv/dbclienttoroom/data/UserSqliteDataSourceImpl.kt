/*
 * Reads and clears the auth key on DatabaseClient's user record, letting any client exception
 * reach the caller.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient

import javax.inject.Inject

class UserSqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : UserSqliteDataSource {

    override fun getUserAuthKey(): String? {
        // The nullable auth_key is returned as is, so a missing key reaches callers as null.
        return dbClient.user.auth_key
    }

    override fun deleteUserAuthKey() {
        dbClient.updateUser("")
    }
}

/*
 * Contract for reading the stored auth key, which may be null, and for removing it.
 */
package com.lanmetra.esv.dbclienttoroom.data

interface UserSqliteDataSource {
    fun getUserAuthKey(): String?
    fun deleteUserAuthKey()
}

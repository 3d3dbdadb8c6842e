/*
 * Defines on-device storage for one user: a synchronous email lookup, an observable user stream,
 * and suspending read, existence check, save and delete.
 */
package com.lanmetra.esv.user.data

import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.user.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserLocalDataSource {
    val userEmail: Option<String>
    val user: Flow<Option<User>>
    suspend fun getUser(): Option<User>
    suspend fun hasUser(): Boolean
    suspend fun saveUser(user: User)
    suspend fun deleteUser()
}

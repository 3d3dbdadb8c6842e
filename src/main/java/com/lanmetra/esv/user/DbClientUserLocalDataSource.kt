package com.lanmetra.esv.user

import android.content.Context
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.user.data.EncryptedUserStorage
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.model.User
import com.lanmetra.esv.utils.ApiManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DbClientUserLocalDataSource @Inject constructor(
  private val dbClient: DatabaseClient,
  private val apiManager: ApiManager,
  @ApplicationContext private val appContext: Context
): UserLocalDataSource {
  /**
   * The auth key stays in the legacy user row, which the legacy screens and server tasks read;
   * the e-mail and profile id, which that row has no column for, are kept beside it.
   */
  private val storage = EncryptedUserStorage(appContext)

  override val userEmail: Option<String>
    get() = if (dbClient.user.auth_key.isNotEmpty()) storage.getUser()?.email.asOption() else None

  /**
   * Emits again when this store saves or deletes the user; a sign-out through the legacy
   * `DatabaseClient.logout()` shows at the next emission or read.
   */
  override val user: Flow<Option<User>> = storage.changes.map { getUser() }.distinctUntilChanged()

  /**
   * An empty key stands for signed out, matching what deleteUser writes.
   */
  override suspend fun hasUser(): Boolean {
    return dbClient.user.auth_key.isNotEmpty()
  }

  override suspend fun getUser(): Option<User> {
    if (!hasUser()) return None
    val stored = storage.getUser()
    return User(stored?.email.orEmpty(), stored?.profileId.orEmpty(), dbClient.user.auth_key).asOption()
  }

  /**
   * The key is stored before it is handed to the API manager; the cast throws if the injected
   * ApiManager is any other implementation.
   */
  override suspend fun saveUser(user: User) {
    dbClient.updateUser(user.authKey)
    storage.saveUser(user)
    (apiManager as ApiManagerImpl).setUserKey(user.authKey, appContext)
  }

  /**
   * Only the stored key is cleared to empty; the API manager is not given the change here.
   */
  override suspend fun deleteUser() {
    dbClient.updateUser("")
    storage.deleteUser()
  }
}

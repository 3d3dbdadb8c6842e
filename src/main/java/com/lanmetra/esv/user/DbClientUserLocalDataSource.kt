package com.lanmetra.esv.user

import android.content.Context
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.utils.ApiManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DbClientUserLocalDataSource @Inject constructor(
  private val dbClient: DatabaseClient,
  private val apiManager: ApiManager,
  @ApplicationContext private val appContext: Context
): UserLocalDataSource {
  /**
   * An empty key stands for signed out, matching what deleteUserAuthKey writes.
   */
  override suspend fun hasUserAuthKey(): Boolean {
    return dbClient.user.auth_key.isNotEmpty()
  }

  override suspend fun getUserAuthKey(): String {
    return dbClient.user.auth_key
  }

  /**
   * The key is stored before it is handed to the API manager; the cast throws if the injected
   * ApiManager is any other implementation.
   */
  override suspend fun saveUserAuthKey(authKey: String) {
    dbClient.updateUser(authKey)
    (apiManager as ApiManagerImpl).setUserKey(authKey, appContext)
  }

  /**
   * Only the stored key is cleared to empty; the API manager is not given the change here.
   */
  override suspend fun deleteUserAuthKey() {
    dbClient.updateUser("")
  }
}

/*
 * Declares the remote source that fetches the list of app update notices.
 */
package com.lanmetra.esv.notifications.data

import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo

interface AppUpdateRemoteDataSource {
    suspend fun getAppUpdates(): List<AppUpdateInfo>
}

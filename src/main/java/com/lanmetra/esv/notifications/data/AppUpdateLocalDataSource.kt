/*
 * Declares local access to app update notices: reading those due for display and recording one, by
 * slug, as displayed.
 */
package com.lanmetra.esv.notifications.data

import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo

interface AppUpdateLocalDataSource {
    suspend fun getAppUpdatesForDisplay(): List<AppUpdateInfo>
    suspend fun markAppUpdatesDisplayed(slug: String)
}

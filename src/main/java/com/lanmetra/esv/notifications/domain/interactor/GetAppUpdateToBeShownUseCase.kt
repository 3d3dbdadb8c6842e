/*
 * Picks the first remote app update that the tracker has not yet recorded as shown, whose version
 * bounds include the running version, and which still has at least one image once each screen's
 * images are narrowed to the current theme and device type. The new-content notifications setting
 * gates the whole lookup. The result is an Option, where None means there is nothing to show.
 */
package com.lanmetra.esv.notifications.domain.interactor

import android.content.Context

import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource
import com.lanmetra.esv.notifications.data.AppUpdateTracker
import com.lanmetra.esv.notifications.domain.model.updates.AppUpdateInfo
import com.lanmetra.esv.settings.DisplaySettings
import com.lanmetra.esv.ui.displaySettingsDatastore
import com.lanmetra.esv.ui.theme.DeviceType
import com.lanmetra.esv.user.data.NotificationSettings

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/** Will get available app update to be displayed. */
class GetAppUpdateToBeShownUseCase
@Inject
constructor(
    private val remoteDataSource: AppUpdateRemoteDataSource,
    private val tracker: AppUpdateTracker,
    private val getCurrentAppVersion: GetCurrentAppVersionUseCase,
    private val notificationSettings: NotificationSettings,
    @ApplicationContext private val context: Context,
) {
    suspend operator fun invoke(): Option<AppUpdateInfo> {
        // don't show anything if the notifications feature is turned off
        if (notificationSettings.getNewContentNotifications().firstOrNull() == false) {
            // Only an explicit false stops the lookup; if the setting flow completes without
            // emitting, firstOrNull gives null and the lookup continues.
            return None
        }

        // The sequence is turned into a list before the screen filtering because filterScreens
        // suspends, and a suspend call cannot run inside a lazy Sequence lambda.
        return remoteDataSource
            .getAppUpdates()
            .asSequence()
            .filterNot { tracker.hasDisplayedAppUpdate(it.slug) }
            // only included updates which are intended for the current app version
            .filter { it.meetsVersionCriteria() }
            .toList()
            // exclude images which don't match the current settings & device type
            .map { appUpdateInfo ->
                appUpdateInfo.copy(screens = appUpdateInfo.screens.filterScreens())
            }
            // filter out empty updates
            .filter { appUpdateInfo -> appUpdateInfo.screens.any { it.images.isNotEmpty() } }
            .firstOrNull().asOption()
    }

    private fun AppUpdateInfo.meetsVersionCriteria(): Boolean {
        // Both bounds are inclusive and either may be absent: with min 2.0 and max 3.0, version
        // 3.0 passes and 3.1 fails.
        val meetsMin = minAppVersion == null || getCurrentAppVersion() >= minAppVersion!!
        val meetsMax = maxAppVersion == null || getCurrentAppVersion() <= maxAppVersion!!

        return meetsMin && meetsMax
    }

    private suspend fun List<AppUpdateInfo.Screen>.filterScreens() =
        map { screen -> screen.copy(images = screen.images.filterScreenImages()) }

    // An image is kept only if it matches both the current theme and the device type, and these
    // are read again for each screen.
    private suspend fun List<AppUpdateInfo.Image>.filterScreenImages() =
        getCurrentAppTheme(context)
            .let { theme -> filter { it.isForTheme(theme) } }
            .let { images ->
                DeviceType.getDeviceType(context).let { type -> images.filter { it.isForDeviceType(type) } }
            }

    // first() suspends until the datastore emits, then takes that current settings snapshot.
    private suspend fun getCurrentAppTheme(context: Context): DisplaySettings.Theme =
        context.displaySettingsDatastore.data.first().theme
}

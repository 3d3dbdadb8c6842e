/*
 * Supplies the running app's version by delegating to the injected AppVersionProvider; the update
 * lookup calls it once for each version bound it checks.
 */
package com.lanmetra.esv.notifications.domain.interactor

import com.lanmetra.esv.domain.AppVersion
import com.lanmetra.esv.domain.data.AppVersionProvider

import javax.inject.Inject

/** Will get the current app version. */
class GetCurrentAppVersionUseCase
@Inject
constructor(private val appVersionProvider: AppVersionProvider) {
    operator fun invoke(): AppVersion = appVersionProvider.getCurrentAppVersion()
}

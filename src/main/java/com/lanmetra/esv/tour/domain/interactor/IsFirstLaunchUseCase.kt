/*
 * Treats the app as on its first launch only when it has never been updated since install and no
 * tour has been recorded as shown.
 */
package com.lanmetra.esv.tour.domain.interactor

import android.content.Context
import android.content.pm.PackageInfo

import com.lanmetra.esv.tour.data.TourTracker

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class IsFirstLaunchUseCase @Inject constructor(
    private val tourTracker: TourTracker,
    @ApplicationContext private val context: Context,
) {
    operator fun invoke(): Boolean = !hasUpdatedApp() && !hasShownAnyTour()
    private fun hasShownAnyTour(): Boolean = tourTracker.hasDisplayedAnyTour()
    private fun hasUpdatedApp(): Boolean {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Equal install and update times mean the installed package has never been replaced by an
        // update.
        return packageInfo.firstInstallTime != packageInfo.lastUpdateTime
    }
}

/*
 * Decides whether to show the tour: always on first launch, otherwise only when the tracker
 * reports that the current tour has not yet been displayed.
 */
package com.lanmetra.esv.tour.domain.interactor

import android.content.Context

import com.lanmetra.esv.tour.data.TourTracker

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ShouldShowTourUseCase @Inject constructor(
    private val isFirstLaunch: IsFirstLaunchUseCase,
    private val tracker: TourTracker,
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): Boolean =
        // Show tour on first launch
        if (isFirstLaunch()) true
        else !tracker.hasDisplayedCurrentTour()
}

/*
 * Records through the shared tour tracker that a tour has been displayed, which later tour checks
 * read.
 */
package com.lanmetra.esv.tour.domain.interactor

import com.lanmetra.esv.tour.data.TourTracker

import javax.inject.Inject

class MarkTourAsShownUseCase @Inject constructor(
    private val tracker: TourTracker,
) {
    operator fun invoke() {
        tracker.markTourDisplayed()
    }
}

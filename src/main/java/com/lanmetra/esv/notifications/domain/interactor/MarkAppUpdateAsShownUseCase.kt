package com.lanmetra.esv.notifications.domain.interactor

import com.lanmetra.esv.notifications.data.AppUpdateTracker

import javax.inject.Inject

/** Will mark an app update as shown. */
class MarkAppUpdateAsShownUseCase
@Inject
constructor(private val tracker: AppUpdateTracker) {
    // The slug should match the one the tracker checks, or the same update will be offered again.
    suspend operator fun invoke(slug: String) {
        tracker.markAppUpdatesDisplayed(slug)
    }
}

/*
 * Saves the home verse to HomeSettings; given only a reference, it first stamps the current time
 * as updatedOn.
 */
package com.lanmetra.esv.home.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.home.data.HomeSettings
import com.lanmetra.esv.home.domain.model.HomeVerse
import java.time.Instant
import javax.inject.Inject

class SetHomeVerseUseCase @Inject constructor(
    private val homeSettings: HomeSettings
) {
    suspend operator fun invoke(homeVerse: HomeVerse) {
        homeSettings.setHomeVerse(homeVerse)
    }
    
    suspend operator fun invoke(ref: BibleRef) {
        // Reuses the HomeVerse overload, so both paths save the same way.
        invoke(HomeVerse(ref, Instant.now()))
    }
}

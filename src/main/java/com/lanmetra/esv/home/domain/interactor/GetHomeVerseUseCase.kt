/*
 * Observes the home verse as a Flow read from HomeSettings, rather than from the remote data
 * source.
 */
package com.lanmetra.esv.home.domain.interactor

import com.lanmetra.esv.home.data.HomeSettings
import com.lanmetra.esv.home.domain.model.HomeVerse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHomeVerseUseCase @Inject constructor(
    private val homeSettings: HomeSettings
) {
    operator fun invoke(): Flow<HomeVerse> {
        return homeSettings.getHomeVerse()
    }
}

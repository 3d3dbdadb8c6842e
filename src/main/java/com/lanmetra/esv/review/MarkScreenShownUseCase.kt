/*
 * Records a shown screen by adding its enum name to screensViewed, which feeds the five-screen
 * review criterion.
 */
package com.lanmetra.esv.review

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarkScreenShownUseCase @Inject constructor(
    private val dataProvider: AppReviewDataProvider,
) {
    operator fun invoke(screen: Screen) {
        dataProvider.screensViewed += screen.name
    }

    /**
     * The stored value is the constant's name, so renaming a constant changes what gets recorded.
     */
    enum class Screen {
        Home,
        Explore,
        Library,
        Listen,
        Search,
    }
}

/*
 * Moves Realm reading plans into the repository by reading them all from Realm and writing them in
 * one upsert call.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import javax.inject.Inject

/**
 * Copies every reading plan kept in Realm into the repository, with the progress and start date
 * each one carries.
 */
class CopyReadingPlansFromRealmUseCase @Inject constructor(
    private val getReadingPlansFromRealm: GetReadingPlansFromRealmUseCase,
    private val readingPlanRepo: ReadingPlanRepository
) {
    suspend operator fun invoke() {
        // Realm is read in full before anything is written.
        readingPlanRepo.upsertReadingPlans(getReadingPlansFromRealm())
    }
}

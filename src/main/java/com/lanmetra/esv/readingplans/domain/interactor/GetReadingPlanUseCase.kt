/*
 * Fetches one reading plan by slug, reading from the Realm database while the migration check
 * reports that data still needs migrating, and from the repository otherwise.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetReadingPlanUseCase @Inject constructor(
	private val repo: ReadingPlanRepository,
	private val needsMigration: NeedsRealmReadingPlansDataMigrationUseCase,
	private val getReadingPlanFromRealm: GetReadingPlanFromRealmUseCase,
) {

	suspend operator fun invoke(slug: String): ReadingPlan? {
		if (needsMigration()) {
			return getReadingPlanFromRealm(slug)
		}

		return repo.getReadingPlan(slug)
	}

}

/*
 * Loads every reading plan from the Realm reading-plan database, ordered by publish_date
 * ascending, and converts each into the domain ReadingPlan model. The Realm instance is closed by
 * use after the block, so mapping happens inside it while the managed objects are still readable.
 * Progress JSON goes through the private extension, which wraps the parsed map in a single-value
 * flow. Fields that Realm does not store become null or an empty flow.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.realm.RealmHelper
import com.lanmetra.esv.realm.models.ReadingPlan as RealmReadingPlan
import com.lanmetra.esv.utils.TimeHelper
import com.lanmetra.esv.utils.mutableMultimapOf
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject

open class GetReadingPlansFromRealmUseCase @Inject constructor(
	private val realmHelper: RealmHelper,
) {
	operator fun invoke(): List<ReadingPlan> {
		// An empty table yields an empty list.
		return Realm.getInstance(realmHelper.getRealmReadingPlanConfig()).use { realm ->
			realm.where(RealmReadingPlan::class.java)
			.sort("publish_date")
			.findAll()
			.map { plan ->
				ReadingPlan(
					slug = plan.slug,
					name = plan.name,
					shortDescription = plan.short_description,
					longDescription = plan.long_description,
					duration = plan.duration,
					bannerImageUrl = plan.banner_image,
					videoUrl = null, /* not persisted in realm */
					videoKeyframeUrl = null, /* not persisted in realm */
					subscribeViaEmail = plan.progression_should_email,
					publishedOn = TimeHelper.parseZonelessTimestamp(plan.publish_date),
					createdOn = TimeHelper.parseZonelessTimestamp(plan.publish_date),
					updatedOn = TimeHelper.parseZonelessTimestamp(plan.publish_date),
					removedOn = null, /* not persisted in realm */
					startedDate = plan.progression_start_date?.toInstant(),
					progress = plan.progression_progress.toProgressSnapshot(),
					completions = flowOf(emptyList()), // not persisted in realm
				)
			}
		}

	}

	/**
	 * A null string means no recorded progress and yields a flow of one empty map.
	 */
	private fun String?.toProgressSnapshot(): Flow<Map<Int, List<Int>>> {
		return if (this == null) {
			flowOf(emptyMap())
		} else {
			flowOf(mutableMultimapOf<Int, Int>()
				.apply {
					// Keys must parse as integers and values must be int arrays, so {"2":[4,5]}
					// becomes 2 mapped to [4, 5]; anything else throws from JSONObject or toInt.
					val jsonObj = JSONObject(this@toProgressSnapshot)
					jsonObj.keys().forEach { key ->
						val jsonArray = jsonObj.getJSONArray(key)
						val list = mutableListOf<Int>()
						for (i in 0 until jsonArray.length()) {
							list.add(jsonArray.getInt(i))
						}
						this[key.toInt()] = list
					}
				}
			)
		}
	}
}

/*
 * Looks up one reading plan by slug in the Realm reading-plan database and converts it into the
 * domain ReadingPlan model. The Realm instance is opened from the helper's reading-plan
 * configuration and closed by use, so every field is copied out inside the block. Stored progress
 * JSON is parsed by the private extension into a one-shot flow. Fields that Realm does not store
 * become null or an empty flow.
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

class GetReadingPlanFromRealmUseCase @Inject constructor(
	private val realmHelper: RealmHelper,
) {
	operator fun invoke(slug: String): ReadingPlan? {
		// Returns null when no plan has the given slug, because findFirst yields null and the let
		// block is skipped.
		return Realm.getInstance(realmHelper.getRealmReadingPlanConfig()).use { realm ->
			realm.where(RealmReadingPlan::class.java)
			.equalTo("slug", slug)
			.findFirst()
			?.let { plan ->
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
	 * A null string means no recorded progress and yields a flow emitting one empty map.
	 */
	private fun String?.toProgressSnapshot(): Flow<Map<Int, List<Int>>> {
		return if (this == null) {
			flowOf(emptyMap())
		} else {
			flowOf(mutableMultimapOf<Int, Int>()
				.apply {
					// Keys must parse as integers and values must be int arrays, so {"3":[1,2]}
					// becomes 3 mapped to [1, 2]; any other shape throws from JSONObject or toInt.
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

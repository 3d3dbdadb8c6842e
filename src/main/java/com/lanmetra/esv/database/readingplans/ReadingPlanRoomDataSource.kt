/*
 * Stores and reads reading plans, their entries, reading progress and catalog metadata through two
 * DAOs: `dao` holds plans, entries, progress and plan-to-tag links, and `metaDao` holds started,
 * featured, popular and suggested plans plus tags and their hierarchy. Reads turn database records
 * into domain models. Plan reads also add each plan's start date, progress readings and
 * completions, which are looked up by slug with further `dao` calls. Every DAO call runs on
 * `Dispatchers.IO`, through `withContext` for suspend functions and `flowOn` for flows. Writes
 * convert the models back into entity rows, and the insert order within each write is fixed by the
 * method.
 */
package com.lanmetra.esv.database.readingplans

import com.lanmetra.esv.readingplans.data.ReadingPlanLocalDataSource
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntryReading
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanTag
import com.lanmetra.esv.readingplans.domain.model.ReadingPlansMeta
import com.lanmetra.esv.utils.combine
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ReadingPlanRoomDataSource
@Inject
constructor(
  internal val dao: ReadingPlanDao,
  private val metaDao: ReadingPlanMetaDao,
) : ReadingPlanLocalDataSource {

  // Builds the metadata snapshot with the project's own `combine` helper over eight sources: one
  // plan query and seven metadata queries. The lambda then queries `dao.getPlansForTag` once for
  // each tag, so a recompute with 20 tags makes 20 extra lookups.
  override fun getReadingPlansMetaFlow(): Flow<ReadingPlansMeta> {
    return combine(
        dao.getReadingPlansFlow(),
        metaDao.getStartedReadingPlansFlow(),
        metaDao.getFeaturedReadingPlanFlow(),
        metaDao.getPopularReadingPlansFlow(),
        metaDao.getSuggestedReadingPlansFlow(),
        metaDao.getReadingPlanPopularTagsFlow(),
        metaDao.getReadingPlanTagsHierarchyFlow(),
        metaDao.getReadingPlanTagsFlow(),
    ) {
        planRecords,
        startedRecords,
        feature,
        popularPlanRecords,
        suggestedRecords,
        popularTagRecords,
        tagHierarchy,
        tagRecords ->
      val plans = planRecords.map { it.toModel() }
      // `associate` keeps the last pair for a repeated slug, so rows (x, t1) and (x, t2) give the
      // map {x=t2}.
      val startedPlans = startedRecords.associate { it.planSlug to it.lastUpdated }
      val popularPlans = popularPlanRecords.map { it.planSlug }
      val suggestedPlans = suggestedRecords.map { it.planSlug }
      val popularTags = popularTagRecords.map { it.tag }
      // The plan list of each tag is read from the plan-to-tag links written by
      // `replaceReadingPlansMeta`, not from the tag rows themselves.
      val tags =
          tagRecords.map { ReadingPlanTag(it.slug, it.tagTitle, dao.getPlansForTag(it.slug)) }

      ReadingPlansMeta(
          plans,
          startedPlans,
          feature,
          popularPlans,
          suggestedPlans,
          popularTags,
          tags,
          tagHierarchy,
      )
    }.flowOn(Dispatchers.IO)
  }

  // Reads the same pieces as `getReadingPlansMetaFlow` in one pass and returns a single value
  // instead of a stream.
  override suspend fun getReadingPlansMeta(): ReadingPlansMeta =
      withContext(Dispatchers.IO) {
        val tagRecords = metaDao.getReadingPlanTags()
        val tagHierarchy = metaDao.getReadingPlanTagHierarchy()
        val plans = dao.getReadingPlans().plansToModels()
        val startedPlans =
            metaDao.getStartedReadingPlans().associate { it.planSlug to it.lastUpdated }
        val feature = metaDao.getFeaturedReadingPlan()
        val popularPlans = metaDao.getPopularReadingPlans().map { it.planSlug }
        val suggestedPlans = metaDao.getSuggestedReadingPlans().map { it.planSlug }
        val popularTags = metaDao.getReadingPlanPopularTags().map { it.tag }
        val tags =
            tagRecords.map { ReadingPlanTag(it.slug, it.tagTitle, dao.getPlansForTag(it.slug)) }

        ReadingPlansMeta(
            plans,
            startedPlans,
            feature,
            popularPlans,
            suggestedPlans,
            popularTags,
            tags,
            tagHierarchy,
        )
      }

  // Plans are upserted and never cleared here, so plans missing from `meta` stay stored. All
  // metadata is then cleared and written back from `meta`, table by table.
  override suspend fun replaceReadingPlansMeta(meta: ReadingPlansMeta): Unit =
      withContext(Dispatchers.IO) {
        dao.upsertReadingPlans(meta.plans.plansToEntities())

        metaDao.clearAllMetadata()

        metaDao.insertStartedReadingPlans(
            meta.plansInProgress.map { (slug, lastUpdated) ->
              ReadingPlanMetaStartedEntity(slug, lastUpdated)
            })
        // A null `featured` leaves the featured table empty after the clear above.
        meta.featured?.let { metaDao.insertFeaturedReadingPlan(ReadingPlanMetaFeaturedEntity(it)) }
        metaDao.insertPopularReadingPlans(
            meta.popularPlans.map { ReadingPlanMetaPopularPlansEntity(it) })
        // Each suggested slug is stored with its list position, so [p, q] becomes (p, 0) and (q,
        // 1).
        metaDao.insertSuggestedReadingPlans(
            meta.suggestedPlans.mapIndexed { index, slug -> SuggestedReadingPlanEntity(slug, index) })
        metaDao.insertReadingPlanPopularTags(
            meta.popularTags.map { ReadingPlanMetaPopularTagsEntity(it) })

        // Tags and the hierarchy go in before the plan-to-tag links.
        insertTags(meta.tags, meta.tagHierarchy)

        // Adds one link row for each (plan slug, tag slug) pair. A tag "t" with plans [a, b] gives
        // (a, t) and (b, t).
        val relations =
            meta.tags.flatMap { tag ->
              tag.planSlugs.map { ReadingPlanSecondaryTagsEntity(it, tag.slug) }
            }
        dao.insertSecondaryTags(relations)
      }

  // Writes the tag rows, then flattens the parent-to-children map into one row per pair.
  private suspend fun insertTags(tags: List<ReadingPlanTag>, tagHierarchy: Map<String, List<String>>) {
    val tagRecords = tags.tagsToEntities()
    metaDao.insertReadingPlanTags(tagRecords)

    val subTags = mutableListOf<ReadingPlanMetaSubtagsEntity>()
    // With {"a": ["b", "c"]} the loop adds (a, b) and (a, c). An empty map or empty child lists
    // add nothing, and an empty list is still passed to the insert.
    for ((parent, children) in tagHierarchy) {
      for (child in children) {
        subTags.add(ReadingPlanMetaSubtagsEntity(parent, child))
      }
    }
    metaDao.insertReadingPlanSubtags(subTags)
  }

  override suspend fun hasAnyStartedReadingPlans(): Boolean {
    // Counts in the database and only compares the count with zero.
    return withContext(Dispatchers.IO) { dao.countStartedReadingPlans() > 0 }
  }

  // Each time the plan query emits, every plan is enriched again with three slug lookups.
  // `progress` stays a Flow built from the progress query rather than a fixed list.
  override fun getReadingPlansFlow(): Flow<List<ReadingPlan>> {
    return dao
        .getReadingPlansFlow()
        .map { planRecords ->
          planRecords
              .plansToModels()
              .map { plan ->
                plan.copy(
                    startedDate = dao.getProgressMeta(plan.slug)?.startedDate,
                    progress = dao.getProgress(plan.slug).toMultimapFlow(),
                    completions = dao.getCompletions(plan.slug),
                )
              }
        }
        .flowOn(Dispatchers.IO)
  }

  // The one-shot form of `getReadingPlansFlow`, enriching each plan the same way.
  override suspend fun getReadingPlans(): List<ReadingPlan> =
      withContext(Dispatchers.IO) {
        dao.getReadingPlans()
            .plansToModels()
            .map { plan ->
              plan.copy(
                  startedDate = dao.getProgressMeta(plan.slug)?.startedDate,
                  progress = dao.getProgress(plan.slug).toMultimapFlow(),
                  completions = dao.getCompletions(plan.slug),
              )
            }
      }

  // Returns null when no plan has this slug. No progress lookups run in that case.
  override suspend fun getReadingPlan(slug: String): ReadingPlan? =
      withContext(Dispatchers.IO) {
        dao.getReadingPlan(slug)?.toModel()?.let { plan ->
          plan.copy(
              startedDate = dao.getProgressMeta(slug)?.startedDate,
              progress = dao.getProgress(slug).toMultimapFlow(),
              completions = dao.getCompletions(slug),
          )
        }
      }

  // Emits null while the plan row is absent. Progress details are looked up again on each
  // emission.
  override fun getReadingPlanFlow(slug: String): Flow<ReadingPlan?> {
    return dao
        .getReadingPlanFlow(slug)
        .map { planRecord ->
          planRecord?.toModel()?.let { plan ->
            plan.copy(
                startedDate = dao.getProgressMeta(slug)?.startedDate,
                progress = dao.getProgress(slug).toMultimapFlow(),
                completions = dao.getCompletions(slug),
            )
          }
        }
        .flowOn(Dispatchers.IO)
  }

  override suspend fun upsertReadingPlans(plans: List<ReadingPlan>): Unit =
      withContext(Dispatchers.IO) {
        // Plan rows are written first, and progress rows for each plan are added after.
        dao.upsertReadingPlans(plans.plansToEntities())

        for (plan in plans) {
          // Takes only the current value of the plan's progress Flow. A map {1: [r1, r2]} becomes
          // two progress rows for entry 1.
          val progressMap = plan.progress.first()
          val progress =
              progressMap.flatMap { (entry, readings) ->
                readings.map { ReadingPlanProgressEntity(plan.slug, entry, it) }
              }
          // Existing progress rows are not deleted here, unlike in `upsertReadingPlanProgress`, so
          // stored readings are kept alongside the new ones.
          dao.insertProgress(progress)

          // A plan with saved progress counts as started even without a start date.
          val startedDate = plan.startedDate ?: if (progress.isNotEmpty()) Instant.now() else null
          // A supplied `startedDate` wins. With no date and no progress, no meta row is written,
          // and `updatedDate` is always the time of this call.
          if (startedDate != null) {
            val meta =
                ReadingPlanProgressMetaEntity(
                    plan.slug,
                    startedDate = startedDate,
                    updatedDate = Instant.now(),
                    shouldEmail = plan.subscribeViaEmail,
                )
            dao.insertProgressMeta(meta)
          }
        }
      }

  // Each single-plan write converts the model with `toEntity` and passes it straight to the
  // matching DAO call.
  override suspend fun insertReadingPlan(plan: ReadingPlan): Unit =
      withContext(Dispatchers.IO) { dao.insertReadingPlan(plan.toEntity()) }

  override suspend fun updateReadingPlan(plan: ReadingPlan): Unit =
      withContext(Dispatchers.IO) { dao.updateReadingPlan(plan.toEntity()) }

  override suspend fun deleteReadingPlan(plan: ReadingPlan): Unit =
      withContext(Dispatchers.IO) { dao.deleteReadingPlan(plan.toEntity()) }

  // Clears plan data and then catalog metadata. Each clear is its own DAO call.
  override suspend fun deleteAllReadingPlanData(): Unit =
      withContext(Dispatchers.IO) {
        dao.clearAllReadingPlanData()
        metaDao.clearAllMetadata()
      }

  // Progress depends on the meta row: without it the result is null, even if progress rows exist.
  override suspend fun getReadingPlanProgress(plan: ReadingPlan): ReadingPlanProgress? =
      withContext(Dispatchers.IO) {
        val progressFlow = dao.getProgress(plan.slug)
        val metadata = dao.getProgressMeta(plan.slug)

        if (metadata == null) {
          return@withContext null
        }

        val startedDate = metadata.startedDate
        val updatedDate = metadata.updatedDate
        val shouldEmail = metadata.shouldEmail
        // Reads just the first emission of the progress query and turns it into a multimap of
        // entry to readings.
        val progress = progressFlow.first().toMultimap()

        ReadingPlanProgress(
            startedDate = startedDate,
            updatedDate = updatedDate,
            progress = progress,
            shouldEmail = shouldEmail,
        )
      }

  override suspend fun upsertReadingPlanProgress(
      plan: ReadingPlan,
      progressData: ReadingPlanProgress
  ): Unit =
      withContext(Dispatchers.IO) {
        // Progress is replaced as a whole, so readings missing from progressData are removed.
        val progress =
            progressData.progress.flatMap { (entry, readings) ->
              readings.map { ReadingPlanProgressEntity(plan.slug, entry, it) }
            }
        // The delete must come before the insert, or old readings would remain next to the new
        // ones.
        dao.deleteProgress(plan.slug)
        dao.insertProgress(progress)
        // The meta row is written with the given dates and email flag unchanged, so `updatedDate`
        // is not set to the current time here.
        dao.insertProgressMeta(
            ReadingPlanProgressMetaEntity(
                plan.slug,
                startedDate = progressData.startedDate,
                updatedDate = progressData.updatedDate,
                shouldEmail = progressData.shouldEmail,
            ))
      }

  // Uses only the first key of the map the DAO returns. If that map is empty, `first()` throws
  // `NoSuchElementException`.
  override suspend fun getReadingPlanEntry(plan: ReadingPlan, readingEntryNum: Int): ReadingPlanEntry =
      withContext(Dispatchers.IO) {
        val (planKey, readingEntryItems) =
            dao.getReadingPlanEntryReadings(plan.slug, readingEntryNum).entries.first()
        // The key supplies the entry's date name and order. Its readings are copied field by field
        // into domain readings.
        ReadingPlanEntry(
            planKey.dateName,
            planKey.order,
            readingEntryItems.map {
              ReadingPlanEntryReading(
                  it.passage,
                  it.devotionalContent,
                  it.subheading,
                  it.displayOrder,
                  it.videoUrl,
                  it.videoKeyframeUrl,
                  it.isApocrypha,
              )
            },
        )
      }

  // The count comes straight from the DAO, filtered by plan slug.
  override suspend fun getReadingPlanEntriesCount(plan: ReadingPlan): Int =
      withContext(Dispatchers.IO) { dao.getReadingPlanEntriesCount(plan.slug) }

  // Counts the readings of one entry, identified by plan slug and entry number.
  override suspend fun getReadingPlanEntryReadingsCount(plan: ReadingPlan, entry: Int): Int =
      withContext(Dispatchers.IO) { dao.getReadingPlanEntryReadingsCount(plan.slug, entry) }

  override suspend fun getAllReadingPlanEntries(plan: ReadingPlan): List<ReadingPlanEntry> =
      withContext(Dispatchers.IO) {
        // Each map key is an entry and its value is that entry's readings. The result follows the
        // map's iteration order.
        dao.getAllReadingPlanEntryReadings(plan.slug).map { (planKey, readingEntryItems) ->
          ReadingPlanEntry(
              planKey.dateName,
              planKey.order,
              readingEntryItems.map {
                ReadingPlanEntryReading(
                    it.passage,
                    it.devotionalContent,
                    it.subheading,
                    it.displayOrder,
                    it.videoUrl,
                    it.videoKeyframeUrl,
                    it.isApocrypha,
                )
              },
          )
        }
      }

  // Maps each emission of the entries query the same way as `getAllReadingPlanEntries`.
  override fun getAllReadingPlanEntriesFlow(plan: ReadingPlan): Flow<List<ReadingPlanEntry>> {
    return dao
        .getAllReadingPlanEntryReadingsFlow(plan.slug)
        .map { entryRecords ->
          entryRecords.map { (planKey, readingEntryItems) ->
            ReadingPlanEntry(
                planKey.dateName,
                planKey.order,
                readingEntryItems.map {
                  ReadingPlanEntryReading(
                      it.passage,
                      it.devotionalContent,
                      it.subheading,
                      it.displayOrder,
                      it.videoUrl,
                      it.videoKeyframeUrl,
                      it.isApocrypha,
                  )
                },
            )
          }
        }
        .flowOn(Dispatchers.IO)
  }

  // Entry rows go in first, then all readings flattened into one list. Readings are keyed by plan
  // slug and entry `order`, not by `dateName`.
  override suspend fun upsertReadingPlanEntries(plan: ReadingPlan, entries: List<ReadingPlanEntry>): Unit =
      withContext(Dispatchers.IO) {
        dao.insertReadingPlanEntries(
            entries.map { ReadingPlanEntryEntity(plan.slug, it.dateName, it.order) })
        dao.insertReadingPlanEntryReadings(
            entries.flatMap { entry ->
              entry.readings.map { reading ->
                ReadingPlanEntryReadingEntity(
                    plan.slug,
                    entry.order,
                    reading.passage,
                    reading.devotionalContent,
                    reading.subheading,
                    reading.displayOrder,
                    reading.videoUrl,
                    reading.videoKeyframeUrl,
                    reading.isApocrypha,
                )
              }
            })
      }
}

/*
 * Room DAO for the reading-plan catalogue lists, built like ReadingPlanDao: suspend reads and
 * writes pass a protected blocking query to onIo, and the Flow queries are exposed directly and
 * re-run whenever Room sees their table change. Each list lives in its own table. The insert calls
 * add to what is stored rather than swapping a list, and in this DAO only clearAllMetadata removes
 * rows, so replacing a list means clearing first. The clear also empties
 * reading_plan_secondary_tags, whose rows are written through ReadingPlanDao.insertSecondaryTags.
 */
package com.lanmetra.esv.database.readingplans

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapColumn
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lanmetra.esv.database.onIo
import kotlinx.coroutines.flow.Flow

/**
 * The reading-plans catalogue metadata: started, featured, popular and suggested plans, popular
 * tags, tags and the tag hierarchy. Lists come in the order they were written, suggestions in
 * their index order.
 */
@Dao
abstract class ReadingPlanMetaDao {
    suspend fun getStartedReadingPlans(): List<ReadingPlanMetaStartedEntity> =
        onIo { getStartedReadingPlansBlocking() }

    /**
     * Null when no featured plan is stored.
     */
    suspend fun getFeaturedReadingPlan(): String? = onIo { getFeaturedReadingPlanBlocking() }

    suspend fun getPopularReadingPlans(): List<ReadingPlanMetaPopularPlansEntity> =
        onIo { getPopularReadingPlansBlocking() }

    suspend fun getSuggestedReadingPlans(): List<SuggestedReadingPlanEntity> =
        onIo { getSuggestedReadingPlansBlocking() }

    suspend fun getReadingPlanPopularTags(): List<ReadingPlanMetaPopularTagsEntity> =
        onIo { getReadingPlanPopularTagsBlocking() }

    suspend fun getReadingPlanTags(): List<ReadingPlanMetaTagsEntity> = onIo { getReadingPlanTagsBlocking() }

    /**
     * Each parent tag with its child tags.
     */
    suspend fun getReadingPlanTagHierarchy(): Map<String, List<String>> =
        onIo { getReadingPlanTagHierarchyBlocking() }

    /**
     * REPLACE keys on planSlug, so a started plan already stored gets the new lastUpdated and
     * moves to the end of the rowid order.
     */
    suspend fun insertStartedReadingPlans(plans: List<ReadingPlanMetaStartedEntity>) =
        onIo { insertStartedReadingPlansBlocking(plans) }

    suspend fun insertFeaturedReadingPlan(plan: ReadingPlanMetaFeaturedEntity) =
        onIo { insertFeaturedReadingPlanBlocking(plan) }

    /**
     * A slug already listed is replaced and so read last: stored a, b plus an inserted a reads b,
     * a.
     */
    suspend fun insertPopularReadingPlans(plans: List<ReadingPlanMetaPopularPlansEntity>) =
        onIo { insertPopularReadingPlansBlocking(plans) }

    /**
     * Position comes from index, not from write order, so suggestions read back sorted by index
     * whatever order they were inserted in.
     */
    suspend fun insertSuggestedReadingPlans(plans: List<SuggestedReadingPlanEntity>) =
        onIo { insertSuggestedReadingPlansBlocking(plans) }

    suspend fun insertReadingPlanPopularTags(tags: List<ReadingPlanMetaPopularTagsEntity>) =
        onIo { insertReadingPlanPopularTagsBlocking(tags) }

    suspend fun insertReadingPlanTags(tags: List<ReadingPlanMetaTagsEntity>) =
        onIo { insertReadingPlanTagsBlocking(tags) }

    /**
     * Empties every metadata table, the plans listed under tags included, in one transaction.
     */
    suspend fun clearAllMetadata() = onIo { clearAllMetadataBlocking() }

    suspend fun insertReadingPlanSubtags(subtags: List<ReadingPlanMetaSubtagsEntity>) =
        onIo { insertReadingPlanSubtagsBlocking(subtags) }

    /**
     * Re-emits on every change to the started table, including the clear.
     */
    @Query("SELECT * FROM reading_plan_meta_started ORDER BY rowid")
    abstract fun getStartedReadingPlansFlow(): Flow<List<ReadingPlanMetaStartedEntity>>

    /**
     * LIMIT 1 yields one slug; null while the table is empty.
     */
    @Query("SELECT planSlug FROM reading_plan_meta_featured LIMIT 1")
    abstract fun getFeaturedReadingPlanFlow(): Flow<String?>

    @Query("SELECT * FROM reading_plan_meta_popular_plans ORDER BY rowid")
    abstract fun getPopularReadingPlansFlow(): Flow<List<ReadingPlanMetaPopularPlansEntity>>

    /**
     * index is a reserved SQL word, hence the backticks.
     */
    @Query("SELECT * FROM reading_plan_meta_suggested ORDER BY `index`")
    abstract fun getSuggestedReadingPlansFlow(): Flow<List<SuggestedReadingPlanEntity>>

    @Query("SELECT * FROM reading_plan_meta_popular_tags ORDER BY rowid")
    abstract fun getReadingPlanPopularTagsFlow(): Flow<List<ReadingPlanMetaPopularTagsEntity>>

    @Query("SELECT * FROM reading_plan_meta_tags ORDER BY rowid")
    abstract fun getReadingPlanTagsFlow(): Flow<List<ReadingPlanMetaTagsEntity>>

    /**
     * Room groups rows by the tagSlug column and collects subtagSlug values per key in rowid
     * order; rows (a,b), (a,c), (d,e) give {a: [b, c], d: [e]}, and a tag with no children is not
     * a key.
     */
    @Query("SELECT * FROM reading_plan_meta_subtags ORDER BY rowid")
    abstract fun getReadingPlanTagsHierarchyFlow():
        Flow<Map<@MapColumn("tagSlug") String, List<@MapColumn("subtagSlug") String>>>

    /**
     * Must stay open so Room's subclass can wrap the eight deletes in one transaction; a failure
     * rolls them all back.
     */
    @Transaction
    protected open fun clearAllMetadataBlocking() {
        deleteStartedReadingPlans()
        deleteFeaturedReadingPlan()
        deletePopularReadingPlans()
        deleteSuggestedReadingPlans()
        deleteReadingPlanPopularTags()
        deleteReadingPlanTags()
        deleteReadingPlanSubtags()
        // ReadingPlanDao.clearAllReadingPlanData empties this table too, so after either clear
        // getPlansForTag returns nothing.
        deleteSecondaryTags()
    }

    @Query("SELECT * FROM reading_plan_meta_started ORDER BY rowid")
    protected abstract fun getStartedReadingPlansBlocking(): List<ReadingPlanMetaStartedEntity>

    @Query("SELECT planSlug FROM reading_plan_meta_featured LIMIT 1")
    protected abstract fun getFeaturedReadingPlanBlocking(): String?

    @Query("SELECT * FROM reading_plan_meta_popular_plans ORDER BY rowid")
    protected abstract fun getPopularReadingPlansBlocking(): List<ReadingPlanMetaPopularPlansEntity>

    @Query("SELECT * FROM reading_plan_meta_suggested ORDER BY `index`")
    protected abstract fun getSuggestedReadingPlansBlocking(): List<SuggestedReadingPlanEntity>

    @Query("SELECT * FROM reading_plan_meta_popular_tags ORDER BY rowid")
    protected abstract fun getReadingPlanPopularTagsBlocking(): List<ReadingPlanMetaPopularTagsEntity>

    @Query("SELECT * FROM reading_plan_meta_tags ORDER BY rowid")
    protected abstract fun getReadingPlanTagsBlocking(): List<ReadingPlanMetaTagsEntity>

    @Query("SELECT * FROM reading_plan_meta_subtags ORDER BY rowid")
    protected abstract fun getReadingPlanTagHierarchyBlocking():
        Map<@MapColumn("tagSlug") String, List<@MapColumn("subtagSlug") String>>

    /**
     * Every insert here uses REPLACE, which deletes a row with the same key and inserts the new
     * one under a fresh rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertStartedReadingPlansBlocking(plans: List<ReadingPlanMetaStartedEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertFeaturedReadingPlanBlocking(plan: ReadingPlanMetaFeaturedEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPopularReadingPlansBlocking(plans: List<ReadingPlanMetaPopularPlansEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertSuggestedReadingPlansBlocking(plans: List<SuggestedReadingPlanEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanPopularTagsBlocking(tags: List<ReadingPlanMetaPopularTagsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanTagsBlocking(tags: List<ReadingPlanMetaTagsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertReadingPlanSubtagsBlocking(subtags: List<ReadingPlanMetaSubtagsEntity>)

    /**
     * Called here only from clearAllMetadataBlocking.
     */
    @Query("DELETE FROM reading_plan_meta_started")
    protected abstract fun deleteStartedReadingPlans()

    @Query("DELETE FROM reading_plan_meta_featured")
    protected abstract fun deleteFeaturedReadingPlan()

    @Query("DELETE FROM reading_plan_meta_popular_plans")
    protected abstract fun deletePopularReadingPlans()

    @Query("DELETE FROM reading_plan_meta_suggested")
    protected abstract fun deleteSuggestedReadingPlans()

    @Query("DELETE FROM reading_plan_meta_popular_tags")
    protected abstract fun deleteReadingPlanPopularTags()

    @Query("DELETE FROM reading_plan_meta_tags")
    protected abstract fun deleteReadingPlanTags()

    @Query("DELETE FROM reading_plan_meta_subtags")
    protected abstract fun deleteReadingPlanSubtags()

    @Query("DELETE FROM reading_plan_secondary_tags")
    protected abstract fun deleteSecondaryTags()
}

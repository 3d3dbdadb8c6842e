/*
 * Groups seven reading-plan model classes into one Realm module for use when building a Realm
 * configuration.
 */
package com.lanmetra.esv.database.realm.modules

import com.lanmetra.esv.database.realm.models.ContentMetaItem
import com.lanmetra.esv.database.realm.models.Day
import com.lanmetra.esv.database.realm.models.Reading
import com.lanmetra.esv.database.realm.models.ReadingContainer
import com.lanmetra.esv.database.realm.models.ReadingPlan
import com.lanmetra.esv.database.realm.models.Week
import com.lanmetra.esv.database.realm.models.WeeksContainer

import io.realm.annotations.RealmModule

/**
 * ReadingPlanModule is a Realm module that aggregates all reading-plan-related models.
 */
@RealmModule(
    classes = [
        ReadingPlan::class,
        ReadingContainer::class,
        Reading::class,
        WeeksContainer::class,
        Week::class,
        Day::class,
        ContentMetaItem::class
    ]
)
/**
 * The body stays empty because only the annotation's class list defines the schema, so any new
 * reading-plan model must be listed there.
 */
class ReadingPlanModule

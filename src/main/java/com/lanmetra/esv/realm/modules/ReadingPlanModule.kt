/*
 * Declares a Realm module that groups the seven reading plan model classes, so a Realm
 * configuration can take this whole set of types through one module object instead of class by
 * class.
 */
package com.lanmetra.esv.realm.modules

import com.lanmetra.esv.realm.models.ContentMetaItem
import com.lanmetra.esv.realm.models.Day
import com.lanmetra.esv.realm.models.Reading
import com.lanmetra.esv.realm.models.ReadingContainer
import com.lanmetra.esv.realm.models.ReadingPlan
import com.lanmetra.esv.realm.models.Week
import com.lanmetra.esv.realm.models.WeeksContainer

import io.realm.annotations.RealmModule

@RealmModule(classes = [ReadingPlan::class, ReadingContainer::class, Reading::class, WeeksContainer::class, Week::class, Day::class, ContentMetaItem::class])
class ReadingPlanModule

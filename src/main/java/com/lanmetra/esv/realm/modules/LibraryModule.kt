/*
 * Bundles the three library model classes into one Realm module that a configuration can limit its
 * schema to.
 */
package com.lanmetra.esv.realm.modules

import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryRef
import com.lanmetra.esv.realm.models.LibraryResource

import io.realm.annotations.RealmModule

@RealmModule(classes = [LibraryResource::class, LibraryNote::class, LibraryRef::class])
class LibraryModule

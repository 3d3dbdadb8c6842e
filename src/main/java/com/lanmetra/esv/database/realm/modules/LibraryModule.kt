package com.lanmetra.esv.database.realm.modules

import com.lanmetra.esv.database.realm.models.LibraryNote
import com.lanmetra.esv.database.realm.models.LibraryRef
import com.lanmetra.esv.database.realm.models.LibraryResource

import io.realm.annotations.RealmModule

/**
 * LibraryModule is a Realm module that aggregates all library-related models.
 */
@RealmModule(
    classes = [
        LibraryResource::class,
        LibraryNote::class,
        LibraryRef::class
    ]
)
class LibraryModule

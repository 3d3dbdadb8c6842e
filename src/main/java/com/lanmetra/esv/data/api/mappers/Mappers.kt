/*
 * Copies library JSON models field by field into new Realm objects. The resource mapper builds its
 * refs through the list overload, which maps each ref with the single-ref overload.
 */
package com.lanmetra.esv.data.api.mappers

import com.lanmetra.esv.remote.models.library.JsonLibraryNote
import com.lanmetra.esv.remote.models.library.JsonLibraryRef
import com.lanmetra.esv.remote.models.library.JsonLibraryResource
import com.lanmetra.esv.realm.models.LibraryNote
import com.lanmetra.esv.realm.models.LibraryRef
import com.lanmetra.esv.realm.models.LibraryResource
import io.realm.RealmList

fun mapToEntity(refs: List<JsonLibraryRef>?): RealmList<LibraryRef> {
    val list = RealmList<LibraryRef>()
    // A null ref list gives an empty RealmList, so the refs of a mapped resource are never null.
    if (refs != null) {
        // Each JSON ref becomes a new LibraryRef, kept in the input's order.
        list.addAll(refs.map { mapToEntity(it) })
    }
    return list
}

fun mapToEntity(note: JsonLibraryNote): LibraryNote {
    return LibraryNote().apply {
        start_ref = note.start_ref
        end_ref = note.end_ref
        content = note.content
    }
}

fun mapToEntity(note: JsonLibraryRef): LibraryRef {
    return LibraryRef().apply {
        start_ref = note.start_ref
        end_ref = note.end_ref
    }
}

fun mapToEntity(note: JsonLibraryResource): LibraryResource {
    return LibraryResource().apply {
        group = note.group
        name = note.name
        slug = note.slug
        resource_type = note.resource_type
        order = note.order
        content = note.content
        refs = mapToEntity(note.refs)
    }
}

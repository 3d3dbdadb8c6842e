/*
 * Extension functions that build a deep-link Uri through LibraryDeepLink and pass it to the
 * nearest NavController, so screens navigate by URI rather than by destination id. Fragment
 * variants take domain objects, while View variants take raw slugs and find the controller from
 * the view hierarchy. Both lookups throw if no NavController is attached.
 */
package com.lanmetra.esv.routing.deeplinks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemResource

fun Fragment.navigateToLibraryItem(item: LibraryItem) {
    findNavController().navigate(LibraryDeepLink.toLibraryItem(item))
}

fun Fragment.navigateToLockedLibraryItem(item: LibraryItem) {
    findNavController().navigate(LibraryDeepLink.toLockedLibraryItem(item))
}

fun Fragment.navigateToLibraryItemTableOfContents(item: LibraryItem) {
    findNavController().navigate(LibraryDeepLink.toLibraryItemTableOfContents(item))
}

fun Fragment.navigateToLibraryItemResource(item: LibraryItem, resource: LibraryItemResource) {
    findNavController().navigate(LibraryDeepLink.toLibraryItemResource(item, resource))
}

/**
 * Given matching slugs, this yields the same URI as the Fragment overload that takes objects.
 */
fun View.navigateToLibraryItemResource(libraryItemSlug: String, resourceSlug: String) {
    findNavController().navigate(LibraryDeepLink.toLibraryItemResource(libraryItemSlug, resourceSlug))
}

fun View.navigateToLibraryResourceTableOfContents(libraryItemSlug: String, group: String) {
    findNavController().navigate(LibraryDeepLink.toLibraryResourceTableOfContents(libraryItemSlug, group))
}

/**
 * Goes through the ktb URI pattern, so the same item and resource reach a different destination
 * than navigateToLibraryItemResource.
 */
fun Fragment.navigateToLibraryKtb(item: LibraryItem, resource: LibraryItemResource) {
    findNavController().navigate(LibraryDeepLink.toLibraryKtbResource(item, resource))
}

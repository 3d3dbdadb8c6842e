package com.lanmetra.esv.routing.deeplinks

import android.net.Uri
import com.lanmetra.esv.library.domain.model.LibraryItem
import com.lanmetra.esv.library.domain.model.LibraryItemResource

object LibraryDeepLink {
    private const val uriBase = "esv://com.lanmetra.esv"

    fun toLibraryItem(item: LibraryItem): Uri = Uri.parse("$uriBase/library/${item.slug}/")

    fun toLockedLibraryItem(item: LibraryItem): Uri = Uri.parse("$uriBase/library/${item.slug}/locked/")

    fun toLibraryItemTableOfContents(item: LibraryItem): Uri = Uri.parse("$uriBase/library/${item.slug}/toc/")

    fun toLibraryItemResource(item: LibraryItem, resource: LibraryItemResource): Uri =
        Uri.parse("$uriBase/library/${item.slug}/res/${resource.slug}/")

    fun toLibraryItemResource(libraryItemSlug: String, resourceSlug: String): Uri =
        Uri.parse("$uriBase/library/${libraryItemSlug}/res/${resourceSlug}/")

    fun toLibraryResourceTableOfContents(libraryItemSlug: String, group: String): Uri =
        Uri.parse("$uriBase/library/${libraryItemSlug}/toc/${group}/")

    /**
     * Here ktb comes before the item slug, so this path differs from toLibraryItemResource at the
     * segment after library.
     */
    fun toLibraryKtbResource(item: LibraryItem, resource: LibraryItemResource): Uri =
        Uri.parse("$uriBase/library/ktb/${item.slug}/res/${resource.slug}/")
}

/*
 * Resource with ordering and references, keyed by its content's hash, so identical content yields
 * identical keys.
 */
package com.lanmetra.esv.library.domain.model

data class LibraryItemResource(
        val slug: String,
        val group: String,
        val name: String,
        val resourceType: String,
        val order: Int,
        val content: String,
        val refs: List<LibraryItemResourceRef>): LibraryContent(content.hashCode())

/*
 * Holds only a resource's slug and name, without content or references.
 */
package com.lanmetra.esv.library.domain.model

data class LibraryItemResourceInfo(
        val slug: String,
        val name: String
)

/*
 * Carries one library row out of the legacy store during migration; hasAccess defaults to true
 * when not given.
 */
package com.lanmetra.esv.dbclient

@Deprecated("Use Room instead. This is only maintained to allow for migrations.")
data class LegacyCompatLibraryItem(
    val slug: String,
    val title: String,
    val kind: String,
    val ranking: Int,
    val coverImagePathUrl: String,
    val hasAccess: Boolean = true
)

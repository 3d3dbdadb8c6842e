/*
 * Holds the local and remote copies of one annotation that need manual resolution.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.domain.UserAnnotation

data class SyncConflict(
    val local: UserAnnotation,
    val remote: UserAnnotation,
)

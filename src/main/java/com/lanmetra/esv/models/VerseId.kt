package com.lanmetra.esv.models

/**
 * Marks an annotated string as containing a verse ID.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class VerseId

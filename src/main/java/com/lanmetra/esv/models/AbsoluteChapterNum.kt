package com.lanmetra.esv.models

/**
 * Marks an integer as representing an absolute chapter number across the entire Bible.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AbsoluteChapterNum

/*
 * Marker annotation kept at runtime so reflection can read it.
 */
package com.telvebex.bibleref

@Retention(AnnotationRetention.RUNTIME)
annotation class AbsoluteChapterNum

package com.lanmetra.esv.models

/**
 * Marks an integer as containing a human-readable verse.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class HumanReadableVerse

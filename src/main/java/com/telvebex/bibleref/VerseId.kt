package com.telvebex.bibleref

/**
 * Marks a string holding a verse id: book (2 digits), chapter (3) and verse (3), e.g. "43003016".
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class VerseId

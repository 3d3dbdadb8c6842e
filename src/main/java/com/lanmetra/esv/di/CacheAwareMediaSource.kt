package com.lanmetra.esv.di

import javax.inject.Qualifier

/**
 * Annotation for qualifying the cache-aware media source binding.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CacheAwareMediaSource

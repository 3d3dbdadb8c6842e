package com.lanmetra.esv.di

import javax.inject.Qualifier

/**
 * Annotation for qualifying the OkHttp client used specifically for Skyhook requests.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SkyhookOkHttpClient

package com.lanmetra.esv.di

import javax.inject.Qualifier

/**
 * Annotation for qualifying the generic OkHttp client.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GenericOkHttpClient

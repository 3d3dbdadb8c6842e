/*
 * Dagger qualifier, kept in class files but not visible through reflection, that tells apart
 * injected bindings of the same type.
 */
package com.lanmetra.esv.remote

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class SkyhookOkHttpClient

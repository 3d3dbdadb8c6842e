/*
 * Supplies the base audio URL on demand; the result may be null.
 */
package com.lanmetra.esv.audio.di

fun interface AudioBaseUrlProvider {
    fun getBaseAudioUrl(): String?
}

package com.lanmetra.esv.models

/**
 * Marks an annotated string as containing raw HTML.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class HtmlText

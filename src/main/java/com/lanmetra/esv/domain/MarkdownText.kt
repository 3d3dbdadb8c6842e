/*
 * Tags a parameter, property, field or type whose string holds Markdown.
 */
package com.lanmetra.esv.domain

/**
 * Marks an annotated string as containing Markdown.
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE,
)
/**
 * Runtime retention keeps the tag readable by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MarkdownText

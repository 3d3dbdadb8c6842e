package com.lanmetra.esv.ui.readingplans.readingplaninfo

/**
 * Argument key for the plan slug, private to this file, so callers must match the literal name.
 */
private const val SLUG = "SLUG"

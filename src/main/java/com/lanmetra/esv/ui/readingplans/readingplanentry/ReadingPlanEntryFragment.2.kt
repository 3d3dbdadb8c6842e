package com.lanmetra.esv.ui.readingplans.readingplanentry

/**
 * Argument key for the plan slug; only the code in this file reads it, so senders must use this
 * exact name.
 */
private const val SLUG = "SLUG"

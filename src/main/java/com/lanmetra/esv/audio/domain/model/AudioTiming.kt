package com.lanmetra.esv.audio.domain.model

import com.telvebex.bibleref.BibleRef

/**
 * One verse's start point within its chapter's audio, in milliseconds from the start of that
 * chapter.
 */
data class AudioTiming(val ref: BibleRef, val timing: Long) // Timing in ms

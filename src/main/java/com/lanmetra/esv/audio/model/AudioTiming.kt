/*
 * Immutable pair of a Bible reference and its Long timing value.
 */
package com.lanmetra.esv.audio.model

import com.lanmetra.esv.models.BibleRef

data class AudioTiming (val ref : BibleRef, val timing: Long)

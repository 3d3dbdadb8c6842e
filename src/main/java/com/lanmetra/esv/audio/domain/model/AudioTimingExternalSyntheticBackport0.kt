package com.lanmetra.esv.audio.domain.model

/**
 * Empty class with no members, so it holds no state and defines no behaviour.
 */
class `AudioTiming$$ExternalSyntheticBackport0`

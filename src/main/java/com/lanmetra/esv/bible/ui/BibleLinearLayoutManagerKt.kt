/*
 * Exposes a LinearLayoutManager's visible adapter positions as one inclusive range.
 */
@file:JvmName("BibleLinearLayoutManagerKt")

package com.lanmetra.esv.bible.ui

import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.ranges.IntRange

val LinearLayoutManager.visibleItemPositions: IntRange
  get() = findFirstVisibleItemPosition()..findLastVisibleItemPosition()

/*
 * Checks leftJoinKeys on maps of integer lists.
 */
package com.lanmetra.esv.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionExtTest {

    @Test
    fun leftJoinKeysKeepsLeftKeysAndMergesTheirValues() {
        val left = mapOf(1 to listOf(1, 2), 2 to listOf(1))
        val right = mapOf(1 to listOf(2, 3), 3 to listOf(1))
        // Key 1 merges [1, 2] and [2, 3] into [1, 2, 3], 2 once; key 2 is kept; key 3 is dropped.
        assertEquals(mapOf(1 to listOf(1, 2, 3), 2 to listOf(1)), left.leftJoinKeys(right))
    }
}

/*
 * Collection and arithmetic helpers. For example, leftJoinKeys of {a:[1,2]} with {a:[2,3], b:[4]}
 * gives {a:[1,2,3]}: b is dropped and the shared 2 appears once.
 */
package com.lanmetra.esv.utils

/**
 * Stops at the first match and is false on an empty set.
 */
fun <T> Set<T>.containsWhere(predicate: (T) -> Boolean): Boolean = any(predicate)

/**
 * The map starts empty, and callers add each key's list themselves, for example with getOrPut.
 */
fun <K, V> mutableMultimapOf(): MutableMap<K, MutableList<V>> = mutableMapOf()

/**
 * Keeps the keys of this map; each list gains the values [other] holds under the same key that it
 * lacks. Keys only in [other] are dropped.
 */
fun <K, V> Map<K, List<V>>.leftJoinKeys(other: Map<K, List<V>>): Map<K, List<V>> =
    mapValues { (key, values) -> (values + other[key].orEmpty()).distinct() }

/** a / b rounded up, for positive numbers: 10 / 7 gives 2, 14 / 7 gives 2. */
fun divideByAndRoundUp(dividend: Int, divisor: Int): Int = (dividend + divisor - 1) / divisor

/*
 * Some wraps a present value and the single None object marks absence; as an Option<Nothing>, None
 * fits an option of any type.
 */
package com.lanmetra.esv.domain

/**
 * A value that may be absent, for places (such as flows) where null is not wanted.
 */
sealed class Option<out T>

data class Some<out T>(val value: T) : Option<T>()

data object None : Option<Nothing>()

/** Null becomes [None], anything else [Some]. */
fun <T> T?.asOption(): Option<T> = if (this == null) None else Some(this)

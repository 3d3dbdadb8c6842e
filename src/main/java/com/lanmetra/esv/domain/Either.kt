/*
 * Either holds a Left or a Right; asLeft and asRight wrap any value, typing the other side as
 * Nothing.
 */
package com.lanmetra.esv.domain

/**
 * A value of one of two types.
 */
sealed class Either<out L, out R>

data class Left<out L>(val value: L) : Either<L, Nothing>()

data class Right<out R>(val value: R) : Either<Nothing, R>()

fun <L> L.asLeft(): Either<L, Nothing> = Left(this)

fun <R> R.asRight(): Either<Nothing, R> = Right(this)

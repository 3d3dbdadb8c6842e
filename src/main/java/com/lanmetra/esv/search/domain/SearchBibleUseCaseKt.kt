/*
 * Book number sets, counted from 1, for limiting which books are searched.
 */
@file:JvmName("SearchBibleUseCaseKt")

package com.lanmetra.esv.search.domain

val ALL_BOOKS = (1..66).toSet()
val OLD_TESTAMENT = (1..39).toSet()
val NEW_TESTAMENT = (40..66).toSet()

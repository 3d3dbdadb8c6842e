/*
 * Common sealed base for library content, each subtype supplying an integer key.
 */
package com.lanmetra.esv.library.domain.model

sealed class LibraryContent(val key: Int)

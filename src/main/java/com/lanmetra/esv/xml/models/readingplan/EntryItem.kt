/*
 * One reading: a title, chapter (-1 when unset) and verse numbers.
 */
package com.lanmetra.esv.xml.models.readingplan

class EntryItem(var title: String = "", var chapter: Int = -1, var verseList: List<Int> = ArrayList())

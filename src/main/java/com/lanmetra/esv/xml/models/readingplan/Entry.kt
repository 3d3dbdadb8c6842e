/*
 * A reading-plan day keyed by month and day, both -1 when unset.
 */
package com.lanmetra.esv.xml.models.readingplan

class Entry(var month: Int = -1, var day: Int = -1, var readingList: List<String> = ArrayList(), var fromList: List<String> = ArrayList())

/*
 * Holds a chapter's content as five separate lists searched linearly by id, plus the book id given
 * at construction. Lookups and the count use !! on the lists, so an instance built from paragraphs
 * alone throws on every call except getParagraphById.
 */
package com.lanmetra.esv.xml.models.bible

class Chapter {

    var number: String? = null
    var blockIndentList: ArrayList<BlockIndent>? = null
    var paragraphList: ArrayList<Paragraph>? = null
    var headerList: ArrayList<Header>? = null
    var subHeaderList: ArrayList<SubHeader>? = null
    var markerList: ArrayList<Marker>? = null
    var bookId = 0


    constructor(id: Int) {
        blockIndentList = ArrayList()
        paragraphList = ArrayList()
        headerList = ArrayList()
        subHeaderList = ArrayList()
        markerList = ArrayList()
        bookId = id
    }

    // Only the paragraph list is set; the other lists stay null
    constructor(paragraphList: ArrayList<Paragraph>) {
        this.paragraphList = paragraphList
    }

    /**
     * Returns the first match in list order, or null when none has the id; the other getters work
     * the same way.
     */
    fun getBlockIndentById(id: Int): BlockIndent? {
        for (i in blockIndentList!!) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    fun getHeaderById(id: Int): Header? {
        for (i in headerList!!) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    fun getSubHeaderById(id: Int): SubHeader? {
        for (i in subHeaderList!!) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    fun getParagraphById(id: Int): Paragraph? {
        for (i in paragraphList!!) {
            if (i.id == id) {
                return i
            }
        }
        return null
    }

    /**
     * Unlike the other getters, this compares the marker's chapterId, not an id.
     */
    fun getMarkerById(id: Int): Marker? {
        for (m in markerList!!) {
            if (m.chapterId == id) {
                return m
            }
        }
        return null
    }

    /**
     * Sums the five list sizes: 2 block indents, 1 header, 0 subheaders, 5 paragraphs and 1 marker
     * give 9.
     */
    fun getListsItemCount(): Int {
        return blockIndentList!!.size + headerList!!.size + subHeaderList!!.size + paragraphList!!.size + markerList!!.size
    }
}

/*
 * Reads a library XML file with a pull parser and builds a NoteItem for each note's content block.
 * The attributes of a note start tag are held in fields until the matching content end tag is
 * reached. At that point the raw file lines between the content start and end tags are copied
 * through StringHelper and combined with book, chapter and verse numbers cut from the note id.
 * Results collect in one list that parse never clears, so calling it again on the same instance
 * returns the earlier notes as well. Errors are printed, and whatever was collected so far is
 * returned.
 */
package com.lanmetra.esv.ui.library.library

import com.lanmetra.esv.utils.StringHelper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class LibraryNoteContentParser {
    private var mNoteId: String? = null
    private var mNoteClass: String? = null
    private var mType: String? = null
    private var mPassageStart: String? = null
    private var mPassageEnd: String? = null
    private var mHtmlString: String? = null

    private var mStartHtmlLine = -1
    private var mEndHtmlLine = -1

    private val mNoteList: MutableList<NoteItem> = ArrayList()

    fun parse(libraryFile: File, path: String): List<NoteItem> {
        var ins: InputStream? = null
        try {
            // If opening the file fails, ins stays null, and the broad catch below handles any
            // failure from parsing that stream.
            ins = FileInputStream(libraryFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            val parser = XmlPullParserFactory.newInstance()
            parser.isNamespaceAware = true
            val xpp = parser.newPullParser()
            xpp.setInput(ins, null)
            var eventType = xpp.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) { // get the tag name of the current event
                // name is null for non-tag events, so only start and end tags can match the
                // branches below.
                val name = xpp.name
                when (eventType) {
                    XmlPullParser.START_TAG -> when (name) {
                        NOTE -> {
                            // Attributes are read by position, not by name. A note tag must list
                            // start passage, type, end passage, class and id in exactly that
                            // order.
                            mPassageStart = xpp.getAttributeValue(0)
                            mType = xpp.getAttributeValue(1)
                            mPassageEnd = xpp.getAttributeValue(2)
                            mNoteClass = xpp.getAttributeValue(3)
                            mNoteId = xpp.getAttributeValue(4)
                        }
                        CONTENT -> {
                            // Records the line of the content start tag, which is the first bound
                            // for copying the HTML text verbatim.
                            mStartHtmlLine = xpp.lineNumber
                        }
                    }
                    XmlPullParser.END_TAG -> when (name) {
                        CONTENT -> {
                            mEndHtmlLine = xpp.lineNumber
                            mHtmlString = StringHelper.getLinesFromFile(libraryFile, mStartHtmlLine, mEndHtmlLine)
                            val syncId = mNoteId!!
                            // The id must have at least nine characters, with digits at positions
                            // 1 to 8; index 0 is skipped. For example, "x01002003" gives book 1,
                            // chapter 2 and verse 3. A shorter or non-numeric id throws, which
                            // ends the whole parse through the outer catch.
                            val bookId = syncId.substring(1, 3).toInt()
                            val chapterId = syncId.substring(3, 6).toInt()
                            val verseId = syncId.substring(6, 9).toInt()
                            mNoteList.add(NoteItem(-1, mNoteId!!, mNoteClass!!, mType!!, mHtmlString!!, mPassageStart!!, mPassageEnd!!, bookId, chapterId, verseId, path))
                            // Resetting the fields keeps one note's values from leaking into the
                            // next. A content block with no note start before it then fails on the
                            // !! checks.
                            mStartHtmlLine = -1
                            mEndHtmlLine = -1
                            mPassageStart = null
                            mType = null
                            mPassageEnd = null
                            mNoteClass = null
                            mNoteId = null
                            mHtmlString = null
                        }
                    }
                }
                eventType = xpp.next()
            }
        } catch (e: Exception) {
            // The catch sits outside the loop, so any exception stops parsing altogether. Notes
            // already added are still returned.
            e.printStackTrace()
        } finally {
            try {
                // The stream is closed in finally whether parsing succeeded or not, and it is
                // skipped when opening failed.
                ins?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return mNoteList
    }

    companion object {
        private const val NOTE = "note"
        private const val CONTENT = "content"
    }
}

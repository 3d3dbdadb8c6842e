/*
 * Reads a book XML asset with an XmlPullParser and builds a Book from chapters, paragraphs, block
 * indents, headers, sub-headers and markers, with each verse stored as a ready-made HTML span
 * string. It makes one forward pass. START_TAG events open containers and append opening markup,
 * TEXT events keep the latest collapsed text in a shared field, and END_TAG events append that
 * text and file the finished objects into their parents. Several counters give each item its
 * position: itemIndex for chapter-level items, blockItemCount inside a block indent,
 * paragraphItemCount inside a paragraph, and mBookItemCount for chapters and book-level markers.
 * Instance fields such as mChapters and mNoteCount are not reset by parse, so a second call on the
 * same handler keeps adding to them.
 */
package com.lanmetra.esv.xml.parsers.bible;

import android.content.Context;

import com.lanmetra.esv.utils.Util;
import com.lanmetra.esv.xml.models.bible.BlockIndent;
import com.lanmetra.esv.xml.models.bible.Book;
import com.lanmetra.esv.xml.models.bible.Chapter;
import com.lanmetra.esv.xml.models.bible.Header;
import com.lanmetra.esv.xml.models.bible.Marker;
import com.lanmetra.esv.xml.models.bible.Paragraph;
import com.lanmetra.esv.xml.models.bible.SubHeader;
import com.lanmetra.esv.xml.models.bible.Verse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLPullParserHandler {

    /**
     * Each chapter is added here only when its closing tag is reached, and the whole list is
     * handed to the Book at the end.
     */
    private List<Chapter> mChapters = new ArrayList<>();
    /**
     * The objects currently being filled. Each is set when its opening element is seen and set
     * back to null once it has been filed into its parent.
     */
    private Chapter mChapter;
    private Paragraph mParagraph;
    private Verse mVerse;
    private BlockIndent mBlockIndent;

    /**
     * Holds markers that close while no paragraph or chapter is open.
     */
    private List<Marker> mBookMarkers = new ArrayList<>();

    /**
     * Footnote display number, starting at 1. It runs across the whole book, so the first note of
     * a later chapter continues from the previous count.
     */
    private int mNoteCount = 1;
    /**
     * Taken from the book element's title attribute and passed to Util when building verse ids, so
     * the book tag must come before any verse.
     */
    private String mTitle;
    /**
     * Chapters and book-level markers share this counter. For example, a marker followed by two
     * chapters gives the marker 0 and the chapters ids 1 and 2, and 3 is passed to the Book.
     */
    private int mBookItemCount = 0;

    // the current tag value
    private String text;
    // xml tags
    private static final String BOOK_TAG = "book";
    private static final String CHAPTER_TAG = "chapter";
    private static final String TITLE_TAG = "title";
    private static final String SPAN_TAG = "span";
    private static final String MARKER_TAG = "marker";
    private static final String VERSE_TAG = "verse";
    private static final String CROSSREF_TAG = "crossref";
    private static final String FOOTNOTE_TAG = "note";
    private static final String BEGIN_LINE_TAG = "begin-line";
    private static final String END_LINE_TAG = "end-line";
    private static final String WORDS_OF_CHRIST_TAG = "woc";
    private static final String QUOTE_TAG = "q";
    private static final String END_DOUBLE_TAG = "end-double";
    /**
     * The begin and end forms of paragraphs and block indents are separate elements, so both sides
     * are handled as START_TAG events.
     */
    private static final String BEGIN_PARAGRAPH_TAG = "begin-paragraph";
    private static final String END_PARAGRAPH_TAG = "end-paragraph";
    private static final String BEGIN_BLOCK_INDENT = "begin-block-indent";
    private static final String END_BLOCK_INDENT = "end-block-indent";
    private static final String HEADING_TAG = "heading";
    private static final String SUBHEADING_TAG = "subheading";

    public Book parse(String bookFileName, Context context) {

        XmlPullParserFactory factory;
        XmlPullParser parser;

        InputStream inputStream = null;

        try {
            // If the asset cannot be opened, the error is only printed and parsing goes on with
            // inputStream still null.
            inputStream = context.getAssets().open(bookFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            // A null encoding lets the pull parser find the encoding from the document itself.
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();

            // variables for itemIDs
            int blockItemCount = 0;
            // itemIndex is never reset when a new chapter starts, so chapter-level positions keep
            // counting across the whole book.
            int itemIndex = 0;
            int paragraphItemCount = 0;
            // verseIndex starts at 1 and is only ever incremented, which makes it a book-wide
            // running verse number rather than a number within the chapter.
            int verseIndex = 1;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // TEXT events have no name, but the inner switches on name run only for tag
                // events.
                String name = parser.getName();

                switch (eventType) {

                    case XmlPullParser.START_TAG:

                        switch (name) {
                            case BOOK_TAG:
                                mTitle = parser.getAttributeValue(null, "title");

                                break;
                            case CHAPTER_TAG:

                                // The chapter id comes from the shared book counter, and its
                                // display number comes from the chapter element's first attribute.
                                mChapter = new Chapter(mBookItemCount);
                                mBookItemCount++;
                                mChapter.setNumber(parser.getAttributeValue(0));

                                break;
                            case BEGIN_BLOCK_INDENT:

                                // A block indent takes one chapter-level slot. Its own children
                                // are numbered separately by blockItemCount, which starts at 0
                                // because it is reset at every end-block-indent.
                                mBlockIndent = new BlockIndent(itemIndex);
                                itemIndex++;
                                break;
                            case END_BLOCK_INDENT:

                                // The block indent is attached to the chapter only here, so
                                // paragraphs and sub-headers seen before this tag go into the
                                // block and not into the chapter.
                                mChapter.getBlockIndentList().add(mBlockIndent);
                                mBlockIndent = null;
                                blockItemCount = 0;
                                break;
                            case BEGIN_PARAGRAPH_TAG:

                                // Inside a block indent the paragraph is numbered with the
                                // block-local counter, otherwise with the chapter-level one. The
                                // second argument records which case applies.
                                if (mBlockIndent != null) {
                                    mParagraph = new Paragraph(blockItemCount, true);
                                    blockItemCount++;
                                } else {
                                    mParagraph = new Paragraph(itemIndex, false);
                                    itemIndex++;
                                }
                                // Restarted for every paragraph, because verses and markers inside
                                // it share this count.
                                paragraphItemCount = 0;
                                break;
                            case END_PARAGRAPH_TAG:
                                // The final number of verses and markers is recorded when the
                                // paragraph closes, then the paragraph is filed into the open
                                // block indent or the chapter.
                                mParagraph.setItemCount(paragraphItemCount);

                                if (mBlockIndent != null) {
                                    mBlockIndent.getParagraphList().add(mParagraph);

                                } else {
                                    mChapter.getParagraphList().add(mParagraph);
                                }
                                mParagraph = null;
                                break;
                            case VERSE_TAG:
                                mVerse = new Verse();

                                // Opens the outer verse span with an id made from the title, the
                                // chapter number and the running verseIndex. The class attribute
                                // of the inner versenumber span is left unclosed so that a
                                // modifier can still be added.
                                String verseString = "<span class = \"verse\" id=\""
                                        + Util.INSTANCE.createVerseId(mTitle, mChapter.getNumber(), verseIndex, context)
                                        + "\"><span class=\"versenumber";

                                verseIndex++;

                                // If the second attribute is named class, the whole prefix is
                                // replaced and the id is dropped, although verseIndex has already
                                // moved on. For example, class="x" gives "<span class = "verse x">
                                // <span class="versenumber".
                                if ((parser.getAttributeCount() > 1) && parser.getAttributeName(1).equalsIgnoreCase("class")) {
                                    verseString = "<span class = \"verse " + parser.getAttributeValue(1) + "\"> <span class=\"versenumber";
                                }

                                // the first verse of a chapter shows the chapter number instead of the verse number
                                if ((mParagraph.getVerseList().isEmpty())
                                            && mChapter.getParagraphList().isEmpty()) {
                                    // In chapter 3 this gives class "versenumber verse_first" with
                                    // the text 3 in place of the verse's own number.
                                    verseString += " verse_first";
                                            verseString += "\">" + mChapter.getNumber()
                                            + "</span>";
                                } else {
                                    // Other verses show their first attribute as the visible
                                    // number.
                                    verseString += "\">" + parser.getAttributeValue(0)
                                            + "</span>";
                                }

                                mVerse.setVerseString(verseString);
                                break;
                            // The cross-reference is added after the last TEXT value, which holds
                            // the words before this tag. The span's id comes from attribute 1 and
                            // its visible text from attribute 0.
                            case CROSSREF_TAG:

                                if (mVerse != null) {

                                    if (mVerse.getVerseString() != null) {
                                        mVerse.setVerseString(mVerse.getVerseString() + text);

                                    } else {
                                        mVerse.setVerseString(text);
                                    }

                                    // creating id markers for each cross-references
                                    mVerse.setVerseString(mVerse.getVerseString()
                                            + "<" + SPAN_TAG + " class=\"" + CROSSREF_TAG + "\" onclick = "
                                            + "showAndroidToast('Test') id=\""
                                            + parser.getAttributeValue(1) + "\"" + ">"
                                            + parser.getAttributeValue(0) + "</" + SPAN_TAG + ">");

                                }
                                break;
                            case FOOTNOTE_TAG:
                                // Adds the text before the note, then a numbered span whose id is
                                // the note's first attribute. The number then advances for the
                                // next note anywhere in the book.
                                if (mVerse != null) {

                                    // adding string to old string
                                    mVerse.setVerseString(mVerse.getVerseString() + text
                                            + "<" + SPAN_TAG + " class=\"" + FOOTNOTE_TAG + "\" id =\""
                                            + parser.getAttributeValue(0) + "\">" + mNoteCount + "</" + SPAN_TAG + ">");
                                    mNoteCount++;

                                }

                                break;
                            case WORDS_OF_CHRIST_TAG:
                                // Opens a span for these words. The matching END_TAG case closes
                                // it.
                                if (mVerse != null) {
                                    if (mVerse.getVerseString() != null) {
                                        mVerse.setVerseString(
                                                mVerse.getVerseString() + "<" + SPAN_TAG + " class = \""
                                                        + WORDS_OF_CHRIST_TAG + "\">");
                                    } else {
                                        mVerse.setVerseString("<" + SPAN_TAG + " class = \"" + WORDS_OF_CHRIST_TAG + "\">");
                                    }

                                }
                                break;
                            case BEGIN_LINE_TAG:
                                if (mVerse != null) {
                                    String beginLine = "<" + SPAN_TAG + " class= \""
                                            + "begin_line" + "\">";

                                    // Any first attribute becomes an extra class. For example,
                                    // attribute "indent" gives class "begin_line indent ".
                                    if (parser.getAttributeCount() > 0) {
                                        beginLine = "<span class= \""
                                                + "begin_line" + " " + parser.getAttributeValue(0) + " \">";
                                    }
                                    if (mVerse.getVerseString() != null) {
                                        mVerse.setVerseString(mVerse.getVerseString()
                                                + beginLine);
                                    } else {
                                        mVerse.setVerseString(beginLine);
                                    }
                                }

                                break;
                            case END_LINE_TAG:
                                // Adds the line's last text and closes the span opened by
                                // begin-line. A first attribute of "br" in any letter case also
                                // adds an HTML line break.
                                if (mVerse != null) {
                                    String spanTag = "</" + SPAN_TAG + ">";
                                    if ((parser.getAttributeCount() > 0)
                                            && parser.getAttributeValue(0).equalsIgnoreCase("br")) {
                                        spanTag = spanTag + "<br>";
                                    }
                                    if (mVerse.getVerseString() != null) {
                                        mVerse.setVerseString(mVerse.getVerseString() + text
                                                + spanTag);
                                    } else {
                                        mVerse.setVerseString(text + spanTag);
                                    }
                                }

                                break;
                            case SPAN_TAG:
                                // Adds the pending text, then opens a span whose class is the
                                // first attribute. The END_TAG case adds the inner text and closes
                                // it.
                                if (mVerse != null) {
                                    mVerse.setVerseString(
                                            mVerse.getVerseString() + text + "<" + SPAN_TAG + " class=\" "
                                                    + parser.getAttributeValue(0) + "\">");
                                }
                                break;
                            case SUBHEADING_TAG:
                                // The sub-header is created here with only its class. Its text is
                                // filled in when the matching END_TAG arrives. The true or false
                                // argument stores the counter either as blockId or as id.
                                if (mBlockIndent != null) {
                                    mBlockIndent.getSubHeaderList()
                                            .add(new SubHeader(blockItemCount, parser.getAttributeValue(0), true));
                                    blockItemCount++;
                                } else {
                                    mChapter.getSubHeaderList()
                                            .add(new SubHeader(itemIndex, parser.getAttributeValue(0), false));
                                    itemIndex++;
                                }

                                break;
                        }

                        break;
                    case XmlPullParser.TEXT:
                        // Runs of whitespace, including newlines, are collapsed to one space. The
                        // value stays in text until the next TEXT event, and every later append
                        // reads it from there.
                        text = parser.getText().replaceAll("\\s+", " ");
                        break;

                    case XmlPullParser.END_TAG:

                        switch (name) {

                            case QUOTE_TAG:

                                if ((parser.getAttributeValue(0).equalsIgnoreCase(END_DOUBLE_TAG))
                                        && (mVerse.getVerseString() != null)) {
                                    mVerse.setVerseString(mVerse.getVerseString() + "“"
                                            + text + "”");
                                }

                                break;
                            case SPAN_TAG:
                                // Adds the text inside the span and closes the span that was
                                // opened at the START_TAG.
                                if (mVerse != null) {
                                    mVerse.setVerseString(mVerse.getVerseString() + text + "</" + SPAN_TAG + ">");
                                }

                                break;

                            case WORDS_OF_CHRIST_TAG:
                                if (mVerse != null) {
                                    if (mVerse.getVerseString() != null) {
                                        mVerse.setVerseString(
                                                mVerse.getVerseString() + "</" + SPAN_TAG + ">");
                                    } else {
                                        mVerse.setVerseString("</" + SPAN_TAG + ">");
                                    }
                                }
                                break;

                            case VERSE_TAG:

                                // Adds the verse's last words and closes the outer span. The inner
                                // versenumber span was already closed when it was built.
                                if (mVerse != null) {
                                    mVerse.setVerseString(mVerse.getVerseString() + text + " </" + SPAN_TAG + ">");
                                }

                                // Verses and markers share paragraphItemCount. For example, verse,
                                // marker, verse inside one paragraph get positions 0, 1 and 2.
                                mVerse.setParagraphId(paragraphItemCount);
                                paragraphItemCount++;

                                mParagraph.getVerseList().add(mVerse);
                                mVerse = null;
                                break;
                            case MARKER_TAG:

                                // A marker goes to the innermost open container: the paragraph,
                                // else the chapter, else the book. It takes the next position from
                                // that container's counter.
                                if (mParagraph != null) {
                                    mParagraph.getMarkerList().add(new Marker(parser.getAttributeValue(1),
                                            (paragraphItemCount), "paragraph"));
                                    paragraphItemCount++;

                                } else if (mChapter != null) {
                                    mChapter.getMarkerList().add(
                                            new Marker(parser.getAttributeValue(1), itemIndex, "chapter"));
                                    itemIndex++;
                                } else {
                                    mBookMarkers
                                            .add(new Marker(parser.getAttributeValue(1), mBookItemCount, "book"));
                                    mBookItemCount++;
                                }

                                break;
                            case CHAPTER_TAG:
                                // The chapter is filed here. Items closing after this, and before
                                // the next chapter, see mChapter as null.
                                mChapters.add(mChapter);
                                mChapter = null;
                                break;
                            case HEADING_TAG:

                                // The heading text is the last TEXT value, and the heading takes a
                                // chapter-level position.
                                mChapter.getHeaderList().add(new Header(itemIndex, text));
                                itemIndex++;
                                break;
                            case SUBHEADING_TAG:

                                // The text is set on the last sub-header in the list, which is the
                                // one created at this element's START_TAG.
                                if (mBlockIndent != null) {
                                    mBlockIndent.getSubHeaderList()
                                            .get(mBlockIndent.getSubHeaderList().size() - 1)
                                            .setSubHeaderString(text);
                                } else {
                                    mChapter.getSubHeaderList()
                                            .get(mChapter.getSubHeaderList().size() - 1)
                                            .setSubHeaderString(text);
                                }
                                break;

                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            // Any failure during parsing is only printed, and the Book is then built from whatever
            // has been collected so far.
            e.printStackTrace();
        }

        // mBookItemCount is passed as the total of chapters and book-level markers.
        return new Book(mChapters, mBookMarkers, mTitle, mBookItemCount);
    }
}

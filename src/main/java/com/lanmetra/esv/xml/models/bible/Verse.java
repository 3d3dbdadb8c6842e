package com.lanmetra.esv.xml.models.bible;

/**
 * Verse is the basic unit of the {@link Paragraph} list
 *
 * {@link Verse#verseString} it holds all basic styling markers for the verse
 *
 * {@link Verse#paragraphId} the unique id of each verse in one
 * {@link Paragraph}
 * with respect to number of {@link Verse} inside one paragraph, this id
 * covers this verse from range 0 to maximum number of {@link Verse}
 * inside the {@link Paragraph}
 *
 */
public class Verse {

    /**
     * Holds HTML span markup built by the parser, not plain text.
     */
    private String verseString;
    /**
     * Counts markers too, since the parser bumps the same counter for each marker in the
     * paragraph, so two verses split by a marker get ids 0 and 2.
     */
    private int paragraphId;

    public Verse() {
    }

    /**
     * Stores both values as given, with no range check on paragraphId.
     */
    public Verse(String verseString, int paragraphId) {
        this.verseString = verseString;
        this.paragraphId = paragraphId;
    }

    public String getVerseString() {
        return verseString;
    }

    public void setVerseString(String verseString) {
        this.verseString = verseString;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;

    }
}

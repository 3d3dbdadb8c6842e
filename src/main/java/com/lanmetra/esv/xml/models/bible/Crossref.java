package com.lanmetra.esv.xml.models.bible;

/**
 * Crossref represents the cross reference markers in a verse
 * {@link Verse#verseString}
 *
 * {@link Crossref#verseString} The verse name, abbreviated and joined book
 * name with chapter and verse
 *
 * {@link Crossref#cid} The id of the cross reference
 */
public class Crossref {

    /**
     * The parser writes cross reference markup straight into the verse string, so this class is
     * not filled by the parser.
     */
    String verseString;
    String cid;

    public Crossref() {
    }

    /**
     * Both values are stored as given; null is accepted for either.
     */
    public Crossref(String verseString, String cid) {
        this.verseString = verseString;
        this.cid = cid;
    }

    public String getVerseString() {
        return verseString;
    }

    public void setVerseString(String verseString) {
        this.verseString = verseString;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

}

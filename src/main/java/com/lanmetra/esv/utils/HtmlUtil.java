/*
 * Turns a parsed Book into one HTML string inside a div whose id joins the book title and first
 * chapter number, with a mouse-up handler that calls selectVerse. For each item index of the book,
 * it writes the first marker with that book id, then walks every chapter with that id. Each slot
 * of such a chapter is rendered as a block indent, marker, header, subheader or paragraph. Output
 * is built by plain string concatenation.
 */
package com.lanmetra.esv.utils;

import com.lanmetra.esv.xml.models.bible.BlockIndent;
import com.lanmetra.esv.xml.models.bible.Book;
import com.lanmetra.esv.xml.models.bible.Chapter;
import com.lanmetra.esv.xml.models.bible.Marker;
import com.lanmetra.esv.xml.models.bible.Paragraph;
import com.lanmetra.esv.xml.models.bible.SubHeader;
import com.lanmetra.esv.xml.models.bible.Verse;

public class HtmlUtil {
	/***
	 * A function to parse a Book down to an HTML string for displaying
	 */
	public static String parseBookToHtml(Book book) {
		
		String result = "";

        // Requires a non-empty chapter list, since get(0) throws on an empty one.
        result += "<div class=\"alt-body\" id=\"" + book.getTitle() + "_" + book.getChapterList().get(0).getNumber() + "\" onmouseup=\"selectVerse()\" >";

        // The bold book heading is written only when the first chapter is number 1, so a Book
        // holding a later run of chapters starts without it.
        if (book.getChapterList().get(0).getNumber().toString().equalsIgnoreCase("1")) {
            result += "<h2 class=\"bookheader\"><b>" + book.getTitle() + "</b></h2>";
        }

        for (int i=0; i<book.getItemCount(); i++) {

            // The labelled break stops at the first matching marker, so at most one marker is
            // written per item index.
            flag1:
            for (Marker m : book.getMarkerList()) {
                if (m.getBookId() == i) {
                    result += "<span class=\"marker\" id=\"" + m.getMId() + "\"/>";
                    break flag1;
                }
            }
            for (Chapter c : book.getChapterList()) {
                if (c.getBookId() == i) {
                    for (int j=0; j<c.getListsItemCount(); j++) {
                        if (c.getBlockIndentById(j) != null) {

                            BlockIndent b = c.getBlockIndentById(j);
                            // A separate cursor over the indent's ids that moves only when an
                            // element is found. With paragraph 0 and subheader 1, the first pass
                            // writes both and reaches 2, so k only caps the number of passes.
                            int internalCounterInner = 0;

                            for (int k=0; k<b.getListsItemCount(); k++) {

                                Paragraph p = b.getParagraphByBlockId(internalCounterInner);
                                if (p != null) {

                                    result += "<p>";
                                    for (Verse v : p.getVerseList()) {
                                        result += v.getVerseString();
                                    }
                                    result += "</p>";
                                    internalCounterInner++;
                                }
                                SubHeader s = b.getSubHeaderByBlockId(internalCounterInner);
                                if (s != null) {

                                    result += "<h4 class=\"" + s.getClassString() + "\">" + s.getSubHeaderString() + "</h4>";
                                    internalCounterInner++;
                                }
                            }
                        }
                        else {
                            // Checks run in the order marker, header, subheader, paragraph, and
                            // the first non-null lookup wins for this slot id.
                            if (c.getMarkerById(j) != null) {

                                result += "<span class=\"marker\" id=\"" + c.getMarkerById(j).getMId() + "\"/>";
                            }
                            else if (c.getHeaderById(j) != null) {

                                result += "<br/><h3><em>" + c.getHeaderById(j).getHeaderString() + "</em></h3>";
                            }
                            else if (c.getSubHeaderById(j) != null) {

                                result += "<h4 class=\"" + c.getSubHeaderById(j).getClassString() + "\">" + c.getSubHeaderById(j).getSubHeaderString() + "</h4>";
                            }
                            else if (c.getParagraphById(j) != null) {

                                result += "<p>";
                                Paragraph p = c.getParagraphById(j);

                                // Markers and verses share one id sequence inside a paragraph, so
                                // a marker lands between the verses around it.
                                for (int k=0; k<p.getItemCount(); k++) {

                                    if (p.getMarkerById(k) != null) {
                                        result += "<span class=\"marker\" id=\"" + p.getMarkerById(k).getMId() + "\"/>";
                                    }
                                    else if (p.getVerseById(k) != null) {
                                        result += p.getVerseById(k).getVerseString();
                                    }
                                }
                                result += "</p>";
                            }
                        }
                    }
                }
            }
        }

		result += "</div>";
		return result;
	}
}

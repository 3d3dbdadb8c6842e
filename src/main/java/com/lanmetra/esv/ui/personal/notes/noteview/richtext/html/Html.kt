/*
 * Converts between a note's stored HTML and the editor's spanned text. fromHtml lets the platform
 * parse, with a tag handler that renumbers ol items as each list closes, and then swaps in the
 * editor's span classes. toHtml walks the text one paragraph at a time, picks list or plain markup
 * from the paragraph spans, and lets the platform serializer write each paragraph's inline spans.
 */
package com.lanmetra.esv.ui.personal.notes.noteview.richtext.html

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTNumberSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUnderlineSpan
import com.lanmetra.esv.ui.personal.notes.noteview.richtext.span.RTUrlSpan
import org.xml.sax.XMLReader

/**
 * HTML in and out for the rich-text editor and the screens that show its notes. android.text.Html
 * does the parsing and the inline markup; this adds what it lacks: numbered lists (`<ol>`) and the
 * editor's own underline and link spans, so a note reads back with the spans the toolbar checks.
 */
object Html {

    /** Compact mode: one line break around paragraphs and list items, as the editor writes them. */
    fun fromHtml(source: String): Spanned = fromHtml(source, android.text.Html.FROM_HTML_MODE_COMPACT)

    /** [flags] are android.text.Html's FROM_HTML_* flags (0 = legacy, 63 = compact). */
    fun fromHtml(source: String, flags: Int): Spanned {
        // A new handler on every call, so its stack of open lists never carries over from one
        // document to the next.
        val text = android.text.Html.fromHtml(source, flags, null, OrderedListHandler()) as Spannable
        // Swapped because RTStyleUnderline.isStyleSpan matches only RTUnderlineSpan; without the
        // swap, a plain UnderlineSpan could not be found or cleared by the toolbar.
        for (span in text.getSpans(0, text.length, UnderlineSpan::class.java)) {
            if (span !is RTUnderlineSpan) replace(text, span, RTUnderlineSpan())
        }
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            // The url is copied over, so only the span class changes.
            if (span !is RTUrlSpan) replace(text, span, RTUrlSpan(span.url))
        }
        return text
    }

    /**
     * The editor's text as HTML: paragraphs split by `<br>`, bulleted paragraphs as `<ul><li>`,
     * numbered ones as `<ol><li>`; bold, italic, underline, links and colours inside a paragraph
     * as android.text.Html writes them.
     */
    fun toHtml(text: Spanned): String {
        val out = StringBuilder()
        var openList: String? = null
        var start = 0
        var previousPlain = false
        // The less-or-equal test gives the text after a final line break its own empty paragraph.
        // For example, plain "a\n" yields "a" and then "", written as "a" plus one line break. An
        // empty text yields one empty paragraph and an empty string.
        while (start <= text.length) {
            var end = text.indexOf('\n', start)
            if (end < 0) end = text.length
            val list = when {
                paragraphHas(text, start, end, RTNumberSpan::class.java) -> "ol"
                paragraphHas(text, start, end, BulletSpan::class.java) -> "ul"
                else -> null
            }
            // A list stays open across consecutive paragraphs of the same kind, and a change of
            // kind or a plain paragraph closes it first. For example, bulleted x, bulleted y, then
            // plain z gives one ul holding x and y, closed before z.
            if (openList != null && openList != list) out.append("</").append(openList).append(">")
            if (list != null && openList != list) out.append("<").append(list).append(">")
            openList = list
            val inline = inlineHtml(text, start, end)
            if (list != null) {
                out.append("<li>").append(inline).append("</li>")
            } else {
                // A line break is written only between two plain paragraphs, because list items
                // already break lines. "a\nb" gives "a", a break, then "b", while a plain line
                // after a list gets no break.
                if (previousPlain) out.append("<br>")
                out.append(inline)
            }
            previousPlain = list == null
            // Steps past the line break, which never goes into a paragraph's inline markup.
            start = end + 1
        }
        if (openList != null) out.append("</").append(openList).append(">")
        return out.toString()
    }

    private fun paragraphHas(text: Spanned, start: Int, end: Int, kind: Class<*>): Boolean =
        text.getSpans(start, end, kind).any {
            // The span must cover the whole paragraph. The test spanEnd > start drops the previous
            // paragraph's span, which ends exactly where this paragraph begins.
            text.getSpanStart(it) <= start && text.getSpanEnd(it) >= end && text.getSpanEnd(it) > start
        }

    /** One paragraph's inline markup, without the `<p>` android.text.Html wraps it in. */
    private fun inlineHtml(text: Spanned, start: Int, end: Int): String {
        // An empty paragraph yields no markup at all.
        if (start == end) return ""
        // The range copy keeps the spans clipped to the paragraph. Consecutive mode wraps it in a
        // single p element, and the line below strips that element's opening tag, its attributes,
        // the closing tag and the trailing newline.
        val html = android.text.Html.toHtml(
            SpannableStringBuilder(text, start, end),
            android.text.Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
        )
        return html.trimEnd('\n').replace(Regex("^<p[^>]*>"), "").removeSuffix("</p>")
    }

    /**
     * Puts the new span over exactly the old one's range with the same flags, so paragraph or
     * inclusive behaviour carries over.
     */
    private fun replace(text: Spannable, old: Any, new: Any) {
        val start = text.getSpanStart(old)
        val end = text.getSpanEnd(old)
        val flags = text.getSpanFlags(old)
        text.removeSpan(old)
        text.setSpan(new, start, end, flags)
    }

    /** Turns the bullets android.text.Html makes of an `<ol>`'s items into numbered items. */
    private class OrderedListHandler : android.text.Html.TagHandler {
        /**
         * The text length at each open ol, innermost last, so each list converts only the items
         * added since it opened.
         */
        private val starts = ArrayDeque<Int>()

        override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
            if (!tag.equals("ol", ignoreCase = true)) return
            if (opening) {
                starts.addLast(output.length)
                return
            }
            // A closing tag with no matching opening tag is ignored.
            val start = starts.removeLastOrNull() ?: return
            for (bullet in output.getSpans(start, output.length, BulletSpan::class.java)) {
                // getSpans also returns spans that only touch the range, so only bullets that
                // start inside the list are converted.
                if (output.getSpanStart(bullet) >= start) replace(output, bullet, RTNumberSpan())
            }
        }
    }
}

package com.lanmetra.esv.bible.ui.spans

/**
 * A span for any kind of text link
 */
sealed class TextLinkSpan

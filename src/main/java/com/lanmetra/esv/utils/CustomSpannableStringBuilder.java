package com.lanmetra.esv.utils;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Adds Serializable to SpannableStringBuilder. The fixed serialVersionUID keeps the stream form
 * stable across builds of this class.
 */
public class CustomSpannableStringBuilder extends SpannableStringBuilder implements Serializable {
    private static final long serialVersionUID = -29238982928391L;

    public CustomSpannableStringBuilder() {
        super();
    }

    public CustomSpannableStringBuilder(CharSequence text) {
        super(text);
    }

    /**
     * Copies the range of text from start to end, with end exclusive, like the superclass.
     */
    public CustomSpannableStringBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }
}

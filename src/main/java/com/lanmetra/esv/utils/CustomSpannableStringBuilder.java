package com.lanmetra.esv.utils;

import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

    /**
     * The superclass is not serializable, so its text is written here; the spans, which are not
     * serializable either, are not kept.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        append((String) in.readObject());
    }
}

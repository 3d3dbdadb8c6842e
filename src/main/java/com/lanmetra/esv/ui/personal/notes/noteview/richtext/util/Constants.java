package com.lanmetra.esv.ui.personal.notes.noteview.richtext.util;

public class Constants
{
    
    public final static char CHAR_NEW_LINE = '\n';
    /** Zero Width Space character represented as an Int (8203) */
    public static final int ZERO_WIDTH_SPACE_INT = 8203;
    /** Zero Width Space character represented as "\u200B" */
    public static final String ZERO_WIDTH_SPACE_STR = "\u200B";
    /** Zero Width Space character represented as an HTML escape string */
    public static final String ZERO_WIDTH_SPACE_STR_ESCAPE = "&#8203;";
    
    /**
     * Fully transparent, since the alpha byte is zero, so an unchecked state draws nothing.
     */
    public static final int UNCHECKED_COLOR = 0x00000000;
    /**
     * Fully opaque, since the alpha byte is 0xFF.
     */
    public static final int CHECKED_COLOR = 0xFF72ABBF;
    
    /**
     * Used as the text size wherever no other size is given.
     */
    public static final int DEFAULT_FONT_SIZE = 18;
    
}

/*
 * Draws a span of text in a fixed colour and lower than its baseline, while reporting its plain
 * measured width so the layout reserves the same horizontal room. Through chooseHeight it also
 * grows the descent and bottom of each line the span covers by a fixed amount.
 */
package com.lanmetra.esv.bible.ui.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

public class HeaderSpannable extends ReplacementSpan implements LineHeightSpan {

    private final int lineHeight;
    private final int textColor;

    public HeaderSpannable(int lineHeight, int textColor) {
        this.textColor = textColor;
        this.lineHeight = lineHeight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // The vertical shift scales with text size: at size 40 the text is drawn at y + 40*1.45 -
        // 45, that is 13 pixels below the baseline.
        float textSizePaint = paint.getTextSize() * 1.45f;
        // The colour is written onto the Paint passed in, so it stays set on that Paint after this
        // call.
        paint.setColor(this.textColor);
        canvas.drawText(text, start, end, x, y + textSizePaint - 45, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartTop, int lineTop, Paint.FontMetricsInt fontMetricsInt) {
        // With lineHeight 30, bottom grows by 13 and descent by 30.
        fontMetricsInt.bottom += lineHeight - 17;
        fontMetricsInt.descent += lineHeight;
    }
}

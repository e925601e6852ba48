/*
 * Draws a fixed drawable inline in text with extra horizontal space on both sides. getSize widens
 * the width that DynamicDrawableSpan measures from the drawable's bounds by leftPadding +
 * rightPadding. draw shifts the drawing right by leftPadding, so the right padding stays empty.
 * For example, a 20px-wide drawable with padding 4 and 6 takes 30px and is drawn starting at x+4.
 */
package com.facebook.orca.threadlist;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class PaddedDrawableSpan extends DynamicDrawableSpan
{
    /**
     * Its bounds must be set by the caller, because the base class sizes and draws from them.
     */
    private final Drawable drawable;
    private final int leftPadding;
    private final int rightPadding;

    public PaddedDrawableSpan(Drawable drawable, int leftPadding, int rightPadding)
    {
        this.drawable = drawable;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
    {
        super.draw(canvas, text, start, end, x + this.leftPadding, top, y, bottom, paint);
    }

    @Override
    public Drawable getDrawable()
    {
        return this.drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        return super.getSize(paint, text, start, end, fm) + this.leftPadding + this.rightPadding;
    }
}

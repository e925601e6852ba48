/*
 * A replacement span that draws its characters at one fixed stage of a fly-in effect, and they are
 * narrower, lower and more transparent the smaller the value.
 */
package com.facebook.messaging.payment.value.input;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class FlyingInCharacterStaticSpan extends ReplacementSpan {
    private final float alpha;

    // Progress is clamped to [0, 1].
    public FlyingInCharacterStaticSpan(float alpha) {
        super();
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        this.alpha = alpha;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The reported width runs from 70% of the measured text at 0 to the full width at 1; for
        // example 0.5 gives 85%.
        float size = 0.7F + 0.3F * Float.valueOf(alpha);
        return (int) (size * Float.valueOf(paint.measureText(text, start, end)));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // At 0 the text is drawn 66 pixels below the baseline and at 1 on it, while the paint
        // alpha runs from 55 to 255; for example 0.5 gives a drop of 33 and an alpha of 155.
        int fallDistance = (int) (66 - 66 * Float.valueOf(alpha));
        float alphaFraction = Float.valueOf(alpha);
        int newAlpha = (int) (55 + 200 * alphaFraction);
        paint.setAlpha(newAlpha);
        int newY = y + fallDistance;
        canvas.drawText(text, start, end, x, newY, paint);
    }
}

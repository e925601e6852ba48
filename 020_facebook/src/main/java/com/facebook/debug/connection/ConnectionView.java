/*
 * Draws three small squares side by side for quality, bandwidth and connection state, then black
 * letters Q, B and C over them. It holds no state of its own: each onDraw reads the three colors
 * from the controller, so a redraw, which the controller triggers by calling invalidate, is all it
 * takes to show new values.
 */
package com.facebook.debug.connection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class ConnectionView extends View {
    private final ConnectionViewController controller;
    private Paint paint;
    private final int barLeft = 10;
    private final int barTop = 5;
    private final int barWidth = 20;
    private final int labelX = 16;
    private final int labelY = 19;
    private final int barSpacing = 30;
    private final int labelSize = 14;

    public ConnectionView(Context context, ConnectionViewController cvc) {
        super(context);
        controller = cvc;
        // A transparent background means only the squares and letters cover the activity content
        // under the overlay.
        setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = barLeft;

        paint.setColor(controller.getQualityColor());
        canvas.drawRect(left, barTop, left + barWidth, barTop + barWidth, paint);
        // Each square is 20 px wide and starts 30 px after the previous one, so the squares span x
        // 10–30, 40–60 and 70–90, all from y 5 to 25.
        left += barSpacing;

        paint.setColor(controller.getBandwidthColor());
        canvas.drawRect(left, barTop, left + barWidth, barTop + barWidth, paint);
        left += barSpacing;

        paint.setColor(controller.getConnectionColor());
        canvas.drawRect(left, barTop, left + barWidth, barTop + barWidth, paint);

        // The paint is shared with the squares, so the color must be reset here or the letters
        // would take the last square's color.
        paint.setColor(0xff000000);
        paint.setTextSize(labelSize);
        // The letter x positions 16, 46 and 76 with baseline 19 put each letter inside its own
        // square.
        canvas.drawText("Q", labelX, labelY, paint);
        canvas.drawText("B", labelX + barSpacing, labelY, paint);
        canvas.drawText("C", labelX + barSpacing * 2, labelY, paint);

    }
}

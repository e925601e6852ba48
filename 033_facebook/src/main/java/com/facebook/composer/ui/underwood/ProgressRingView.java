/*
 * Draws a progress ring as an arc that starts at the top and sweeps clockwise in proportion to a
 * progress value. setProgress recomputes the sweep angle, stroke width and arc bounds, then
 * invalidates the view. onDraw only draws the arc cached by the last setProgress call.
 */
package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;

public class ProgressRingView extends View {
  private float progress;
  private float strokeWidth;
  private float sweepAngle;
  private float startAngle;
  private RectF rect;

  private Paint paint;

  public ProgressRingView(Context context) {
    super(context);
    initialize();
  }

  public ProgressRingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ProgressRingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    strokeWidth = getResources().getDimension(R.dimen.underwood_progress_ring_stroke_width);

    // Canvas angles start at 3 o'clock and grow clockwise, so 270 degrees puts the start at 12
    // o'clock.
    startAngle = 270;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.fbui_accent_blue));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    rect = new RectF();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
  }

  /**
   * Progress is a fraction, where 1 is a full circle. For example, 0.25 gives a 90 degree sweep.
   */
  public void setProgress(float progress) {
    this.progress = progress;
    sweepAngle = 360 * this.progress;

    float scaledStrokeWidth = strokeWidth * progress;
    // The stroke grows and the inset shrinks with progress. With a base stroke of 4, progress 0.5
    // gives a stroke of 2 and an inset of 6, and progress 1 gives a stroke of 4 and an inset of 4.
    float spacing = strokeWidth * 2 - scaledStrokeWidth;
    paint.setStrokeWidth(scaledStrokeWidth);
    // Both right and bottom come from getHeight, so the ring fits a square sized by the view's
    // height. The bounds are only recomputed when setProgress is called, so they reflect the
    // height at that moment.
    rect.set(
        getPaddingLeft() + spacing,
        getPaddingTop() + spacing,
        getHeight() - spacing - getPaddingRight(),
        getHeight() - spacing - getPaddingBottom());
    invalidate();
  }
}

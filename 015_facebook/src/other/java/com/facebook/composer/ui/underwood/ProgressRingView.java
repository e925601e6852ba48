/*
 * Draws a clockwise progress arc that starts at the top of the view. setProgress derives the sweep
 * angle, the stroke width and an inset rectangle from the progress value and the view's current
 * size, then triggers a redraw. onDraw only paints that stored arc. The bounds use getWidth() and
 * getHeight() at the time of each setProgress call and do not follow later size changes until the
 * next call.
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
  private RectF arcBounds;
  private Paint paint;
  private float progress;
  private float sweepAngle;
  private float startAngle;
  private float strokeWidth;

  public ProgressRingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public ProgressRingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProgressRingView(Context context) {
    super(context);
    init();
  }

  private void init() {
    strokeWidth =
        getResources().getDimension(R.dimen.underwood_progress_ring_stroke_width);
    // Android measures arc angles clockwise from the 3 o'clock position, so 270 degrees is 12
    // o'clock.
    startAngle = 270;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.fbui_accent_blue));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    arcBounds = new RectF();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
  }

  public void setProgress(float progress) {
    this.progress = progress;
    sweepAngle = 360 * progress;
    float adjustedStrokeWidth = strokeWidth * progress;
    // Stroke and inset both scale with progress. Example: a base stroke of 8 at progress 0.5 gives
    // a sweep of 180, a stroke of 4 and an inset of 12; at progress 1 the stroke is 8 and the
    // inset is 8.
    float adjusted = strokeWidth * 2 - adjustedStrokeWidth;
    paint.setStrokeWidth(adjustedStrokeWidth);
    arcBounds.set(adjusted, adjusted, getWidth() - adjusted, getHeight() - adjusted);
    invalidate();
  }
}

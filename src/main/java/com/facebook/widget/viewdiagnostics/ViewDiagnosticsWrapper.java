package com.facebook.widget.viewdiagnostics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * Holds one row view and times how long the row takes to measure, lay out and draw; the times
 * of the last pass are drawn over the row, in milliseconds.
 */
public class ViewDiagnosticsWrapper extends FrameLayout {
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private long measureNanos;
  private long layoutNanos;
  private long drawNanos;

  public ViewDiagnosticsWrapper(Context context) {
    super(context);
    textPaint.setColor(Color.RED);
    textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    setWillNotDraw(false);
  }

  /**
   * The row view held, or null before one is added.
   */
  @Nullable
  public View getWrappedView() {
    return getChildCount() > 0 ? getChildAt(0) : null;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    long start = System.nanoTime();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measureNanos = System.nanoTime() - start;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    long start = System.nanoTime();
    super.onLayout(changed, left, top, right, bottom);
    layoutNanos = System.nanoTime() - start;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    long start = System.nanoTime();
    super.dispatchDraw(canvas);
    drawNanos = System.nanoTime() - start;
    String timings = String.format(
        java.util.Locale.US,
        "m %.1f  l %.1f  d %.1f",
        measureNanos / 1e6,
        layoutNanos / 1e6,
        drawNanos / 1e6);
    canvas.drawText(timings, getPaddingLeft(), getHeight() - textPaint.descent(), textPaint);
  }
}

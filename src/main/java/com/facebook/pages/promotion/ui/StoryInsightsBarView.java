/*
 * Draws one filled rectangle spanning the full height from the left edge; the colour and width
 * setters each invalidate so that the next draw uses the new value.
 */
package com.facebook.pages.promotion.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar of one colour, drawn from the left edge to the bar width.
 */
public class StoryInsightsBarView extends View {
  private final Paint paint = new Paint();
  /**
   * Width in pixels; it stays 0 until setBarWidth is called, so until then no visible bar is
   * drawn.
   */
  private int barWidth;

  public StoryInsightsBarView(Context context) {
    super(context);
  }

  public StoryInsightsBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StoryInsightsBarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  public void setBarWidth(int barWidth) {
    this.barWidth = barWidth;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bar is clamped to the view's own width, e.g. a bar width of 300 in a view 200 pixels
    // wide draws 200 pixels.
    canvas.drawRect(0, 0, Math.min(barWidth, getWidth()), getHeight(), paint);
  }
}

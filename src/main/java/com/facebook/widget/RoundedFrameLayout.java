package com.facebook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A frame layout whose children are drawn clipped to a circle (or an oval, for a layout that is
 * not square) when it is set to be a circle.
 */
public class RoundedFrameLayout extends CustomFrameLayout {

  private final Path clipPath = new Path();
  private final RectF bounds = new RectF();
  private boolean isCircle;

  public RoundedFrameLayout(Context context) {
    this(context, null);
  }

  public RoundedFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setIsCircle(boolean isCircle) {
    if (this.isCircle != isCircle) {
      this.isCircle = isCircle;
      invalidate();
    }
  }

  public boolean isCircle() {
    return isCircle;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (!isCircle) {
      super.dispatchDraw(canvas);
      return;
    }
    bounds.set(0, 0, getWidth(), getHeight());
    clipPath.reset();
    clipPath.addOval(bounds, Path.Direction.CW);
    int saveCount = canvas.save();
    canvas.clipPath(clipPath);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(saveCount);
  }
}

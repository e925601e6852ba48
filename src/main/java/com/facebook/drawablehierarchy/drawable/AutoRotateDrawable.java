package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws its drawable turning about its center, one full turn every {@code interval} ms (a
 * spinner).
 */
public class AutoRotateDrawable extends ForwardingDrawable {
  private final int interval;
  private final long startTimeMs;

  public AutoRotateDrawable(Drawable drawable, int interval) {
    super(drawable);
    if (interval <= 0) {
      throw new IllegalArgumentException("interval must be positive: " + interval);
    }
    this.interval = interval;
    this.startTimeMs = SystemClock.uptimeMillis();
  }

  /** The angle, in degrees, the drawable is drawn at now. */
  public float getRotationAngle() {
    long elapsed = SystemClock.uptimeMillis() - startTimeMs;
    return (elapsed % interval) * 360f / interval;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    int saveCount = canvas.save();
    canvas.rotate(getRotationAngle(), bounds.exactCenterX(), bounds.exactCenterY());
    super.draw(canvas);
    canvas.restoreToCount(saveCount);
    invalidateSelf();
  }
}

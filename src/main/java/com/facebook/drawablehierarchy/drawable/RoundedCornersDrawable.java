package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws its current drawable clipped to a circle, or to a rectangle with rounded corners.
 */
public class RoundedCornersDrawable extends ForwardingDrawable {
  private final boolean roundAsCircle;
  private final float[] radii;
  private final int overlayColor;
  private final Path path = new Path();
  private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public RoundedCornersDrawable(Drawable drawable, boolean roundAsCircle, float[] radii) {
    this(drawable, roundAsCircle, radii, 0);
  }

  /** With a non-zero overlay colour the corners are painted over in it instead of clipped. */
  public RoundedCornersDrawable(
      Drawable drawable, boolean roundAsCircle, float[] radii, int overlayColor) {
    super(drawable);
    this.roundAsCircle = roundAsCircle;
    this.radii = radii;
    this.overlayColor = overlayColor;
    overlayPaint.setColor(overlayColor);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    path.reset();
    RectF rect = new RectF(bounds);
    if (overlayColor != 0) {
      path.setFillType(Path.FillType.EVEN_ODD);
      path.addRect(rect, Path.Direction.CW);
    }
    if (roundAsCircle) {
      path.addCircle(rect.centerX(), rect.centerY(),
          Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
    } else {
      path.addRoundRect(rect, radii, Path.Direction.CW);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (overlayColor != 0) {
      super.draw(canvas);
      // The path holds the bounds and the rounded shape; even-odd fills the corners between.
      canvas.drawPath(path, overlayPaint);
      return;
    }
    int saveCount = canvas.save();
    canvas.clipPath(path);
    super.draw(canvas);
    canvas.restoreToCount(saveCount);
  }
}

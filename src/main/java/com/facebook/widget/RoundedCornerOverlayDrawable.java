package com.facebook.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * Paints a colour over everything of its bounds but a rounded rectangle, so that what is drawn
 * below it (a photo, a sticker) looks cut to round corners. The rectangle is the bounds less the
 * insets; its corners take the radii given (eight values, an x/y pair per corner from the top
 * left, clockwise).
 */
public class RoundedCornerOverlayDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private final RectF innerRect = new RectF();
  private float[] radii = new float[8];
  private int verticalInset;
  private int horizontalInset;

  public RoundedCornerOverlayDrawable() {
    paint.setStyle(Paint.Style.FILL);
    path.setFillType(Path.FillType.EVEN_ODD);
  }

  public void setRadii(@Nullable float[] radii) {
    this.radii = radii == null ? new float[8] : radii.clone();
    updatePath();
    invalidateSelf();
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  public void setInsets(int verticalInset, int horizontalInset) {
    this.verticalInset = verticalInset;
    this.horizontalInset = horizontalInset;
    updatePath();
    invalidateSelf();
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updatePath();
  }

  private void updatePath() {
    Rect bounds = getBounds();
    path.reset();
    path.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
    innerRect.set(
        bounds.left + horizontalInset,
        bounds.top + verticalInset,
        bounds.right - horizontalInset,
        bounds.bottom - verticalInset);
    path.addRoundRect(innerRect, radii, Path.Direction.CW);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawPath(path, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}

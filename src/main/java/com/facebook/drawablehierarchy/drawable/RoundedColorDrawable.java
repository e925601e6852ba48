/*
 * Fills a path built from its bounds with one colour, either as a rounded rectangle from eight
 * corner radii or as a circle. The path is rebuilt when the bounds, the radii or the circle mode
 * change. The colour and alpha are only read at draw time.
 */
package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import javax.annotation.Nullable;

/**
 * A solid colour filling its bounds with rounded corners (or as a circle).
 */
public class RoundedColorDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  /**
   * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect takes them.
   */
  private final float[] radii = new float[8];
  private boolean isCircle;
  private int color;
  private int alpha = 255;

  public RoundedColorDrawable(int color) {
    setColor(color);
  }

  public RoundedColorDrawable(float radius, int color) {
    this(color);
    setRadius(radius);
  }

  public RoundedColorDrawable(float[] radii, int color) {
    this(color);
    setRadii(radii);
  }

  public void setColor(int color) {
    this.color = color;
    invalidateSelf();
  }

  public int getColor() {
    return color;
  }

  public void setCircle(boolean isCircle) {
    this.isCircle = isCircle;
    updatePath();
    invalidateSelf();
  }

  public void setRadius(float radius) {
    Arrays.fill(radii, radius);
    updatePath();
    invalidateSelf();
  }

  public void setRadii(@Nullable float[] radii) {
    if (radii == null) {
      Arrays.fill(this.radii, 0);
    } else {
      // The given array must hold at least eight values, and only the first eight are copied; null
      // means square corners.
      System.arraycopy(radii, 0, this.radii, 0, 8);
    }
    updatePath();
    invalidateSelf();
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    updatePath();
  }

  private void updatePath() {
    path.reset();
    RectF rect = new RectF(getBounds());
    if (isCircle) {
      // The circle is centred in the bounds with half the shorter side as its radius; for example,
      // bounds of 100 by 60 give a radius of 30.
      path.addCircle(rect.centerX(), rect.centerY(),
          Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
    } else {
      path.addRoundRect(rect, radii, Path.Direction.CW);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    paint.setColor(color);
    // The colour's own alpha is scaled by the drawable alpha: 0x80 and 128 give 64.
    paint.setAlpha((color >>> 24) * alpha / 255);
    canvas.drawPath(path, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    int effectiveAlpha = (color >>> 24) * alpha / 255;
    // Opaque only when both the colour's alpha and the drawable's alpha are 255.
    return effectiveAlpha == 255 ? PixelFormat.OPAQUE
        : effectiveAlpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
  }
}

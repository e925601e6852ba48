package com.facebook.timeline.header;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Darkens the lower part of a cover photo, so that the name drawn over it stays readable: a
 * gradient from clear to translucent black over the lower half of the cover's size.
 */
public class PlutoniumCoverPhotoVignetteDrawable extends Drawable {
  private static final int SHADE = Color.argb(0x80, 0, 0, 0);

  private final Paint paint = new Paint();

  public PlutoniumCoverPhotoVignetteDrawable(Resources resources) {
  }

  /** The cover photo's size changed: the gradient spans its lower half. */
  public void updateSize(int width, int height) {
    setBounds(0, height / 2, width, height);
    paint.setShader(new LinearGradient(
        0, height / 2, 0, height, Color.TRANSPARENT, SHADE, Shader.TileMode.CLAMP));
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawRect(getBounds(), paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}

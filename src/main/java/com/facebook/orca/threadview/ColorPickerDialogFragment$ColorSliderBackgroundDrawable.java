/*
 * Paints the slider track as a row of equal-width bands, one per entry of
 * ColorPickerDialogFragment.THEMES, in that order. The bands share one thin strip centred
 * vertically in the bounds. setAlpha scales each band's own alpha instead of replacing it.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The track of the color picker's slider: one band per theme, in slider order, each in the theme's
 * primary color (the default theme, which has none, in a neutral gray).
 */
class ColorPickerDialogFragment$ColorSliderBackgroundDrawable extends Drawable {
  private static final int DEFAULT_THEME_COLOR = 0xFFBEC2C9;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int trackHeight;
  private int alpha = 255;

  ColorPickerDialogFragment$ColorSliderBackgroundDrawable(Resources resources) {
    // The track is 4 dp rounded to whole pixels: at density 2.625, 10.5 rounds to 11.
    this.trackHeight = Math.round(4 * resources.getDisplayMetrics().density);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    ColorPickerDialogFragment$Theme[] themes = ColorPickerDialogFragment.THEMES;
    // For example, bounds 300 px wide with 6 themes give 50 px bands, and band 2 spans left+100 to
    // left+150.
    float bandWidth = bounds.width() / (float) themes.length;
    float top = bounds.centerY() - trackHeight / 2f;
    for (int i = 0; i < themes.length; i++) {
      int color = themes[i].primaryColor != 0 ? themes[i].primaryColor : DEFAULT_THEME_COLOR;
      paint.setColor(color);
      // setColor also resets the paint's alpha, so the alpha is applied again for each band and
      // scaled by the drawable's alpha: an opaque color at alpha 128 gives 255*128/255 = 128.
      paint.setAlpha((color >>> 24) * alpha / 255);
      canvas.drawRect(
          bounds.left + i * bandWidth, top, bounds.left + (i + 1) * bandWidth, top + trackHeight,
          paint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}

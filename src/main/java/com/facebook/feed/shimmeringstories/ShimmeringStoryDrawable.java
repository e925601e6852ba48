/*
 * Paints a white background over the bounds, then grey blocks sized in dp and scaled by the screen
 * density: a square picture inside the margin, two header bars to its right sized as fractions of
 * the remaining width, and a body block below it. One Paint and one RectF are reused by every
 * block, so setAlpha and setColorFilter affect the background and all blocks alike.
 */
package com.facebook.feed.shimmeringstories;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The grey outline of a story shown while the feed loads: the author's picture, two lines of
 * header text and the body, laid out inside the drawable's bounds.
 */
public class ShimmeringStoryDrawable extends Drawable {
  private static final int PLACEHOLDER_COLOR = 0xFFE9EBEE;
  private static final int BACKGROUND_COLOR = 0xFFFFFFFF;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private final RectF rect = new RectF();

  public ShimmeringStoryDrawable(Resources resources) {
    this.density = resources.getDisplayMetrics().density;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    paint.setColor(BACKGROUND_COLOR);
    canvas.drawRect(bounds, paint);

    float margin = 12 * density;
    float picture = 40 * density;
    float line = 10 * density;
    float left = bounds.left + margin;
    float top = bounds.top + margin;
    float right = bounds.right - margin;

    paint.setColor(PLACEHOLDER_COLOR);
    // Author picture.
    rect.set(left, top, left + picture, top + picture);
    canvas.drawRect(rect, paint);
    // Author name and time, the second line shorter.
    float textLeft = left + picture + margin;
    float textWidth = right - textLeft;
    // With a 20px line, the name bar spans top+10 to top+30 and the time bar top+50 to top+70.
    rect.set(textLeft, top + line / 2, textLeft + textWidth * 0.6f, top + line * 1.5f);
    canvas.drawRect(rect, paint);
    rect.set(textLeft, top + line * 2.5f, textLeft + textWidth * 0.35f, top + line * 3.5f);
    canvas.drawRect(rect, paint);
    // Body.
    float bodyTop = top + picture + margin;
    // The body is skipped when the bounds are too short: at density 2.0 with bounds from 0 to 120,
    // bodyTop is 128 and the limit 96, so no body is drawn.
    if (bodyTop < bounds.bottom - margin) {
      rect.set(left, bodyTop, right, bounds.bottom - margin);
      canvas.drawRect(rect, paint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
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

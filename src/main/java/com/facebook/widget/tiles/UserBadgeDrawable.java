package com.facebook.widget.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import javax.annotation.Nullable;

/**
 * The badge of a user tile: a small disc in the bottom right corner of the bounds, in the colour
 * of the app the user is on, with a white ring that keeps it apart from the picture. Draws
 * nothing for {@link TileBadge#NONE}.
 */
public class UserBadgeDrawable extends Drawable {

  private static final int MESSENGER_COLOR = 0xFF0084FF;
  private static final int FACEBOOK_COLOR = 0xFF3B5998;
  /** The badge's diameter as a part of the bounds' width. */
  private static final float SIZE_FRACTION = 1f / 3f;

  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private TileBadge badge = TileBadge.NONE;

  public UserBadgeDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    ringPaint.setColor(Color.WHITE);
  }

  public void setBadge(@Nullable TileBadge badge) {
    this.badge = badge == null ? TileBadge.NONE : badge;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    if (badge == TileBadge.NONE) {
      return;
    }
    int alpha = fillPaint.getAlpha();
    fillPaint.setColor(badge == TileBadge.MESSENGER ? MESSENGER_COLOR : FACEBOOK_COLOR);
    fillPaint.setAlpha(alpha);
    Rect bounds = getBounds();
    float radius = bounds.width() * SIZE_FRACTION / 2f;
    float cx = bounds.right - radius;
    float cy = bounds.bottom - radius;
    canvas.drawCircle(cx, cy, radius, ringPaint);
    canvas.drawCircle(cx, cy, radius * 0.8f, fillPaint);
  }

  @Override
  public void setAlpha(int alpha) {
    fillPaint.setAlpha(alpha);
    ringPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    fillPaint.setColorFilter(colorFilter);
    ringPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return badge == TileBadge.NONE ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
  }
}

package com.facebook.widget.images;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;

import javax.annotation.Nullable;

/**
 * Fades from a first drawable (the placeholder) to a second one (the fetched image) the first time
 * it is drawn. {@link #reset()} makes the next draw fade in again. The handler (the UI thread's)
 * schedules the frames.
 */
@Deprecated
public class AutoFadeDrawable extends Drawable implements Drawable.Callback {
  static final int FADE_DURATION_MS = 300;
  private static final int FRAME_MS = 16;

  private final Handler handler;
  @Nullable private final Drawable first;
  private final Drawable second;
  private int alpha = 255;
  /** When the fade started; 0 before the first draw after a reset. */
  private long fadeStartMs;
  private boolean fadeDone;

  private final Runnable invalidateRunnable = new Runnable() {
    @Override
    public void run() {
      invalidateSelf();
    }
  };

  public AutoFadeDrawable(Handler handler, @Nullable Drawable first, Drawable second) {
    this.handler = handler;
    this.first = first;
    this.second = second;
    if (first != null) {
      first.setCallback(this);
    }
    second.setCallback(this);
  }

  /** The fade runs again from the start at the next draw. */
  public void reset() {
    handler.removeCallbacks(invalidateRunnable);
    fadeStartMs = 0;
    fadeDone = false;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    if (fadeDone) {
      second.setAlpha(alpha);
      second.draw(canvas);
      return;
    }
    long now = SystemClock.uptimeMillis();
    if (fadeStartMs == 0) {
      fadeStartMs = now;
    }
    float progress = Math.min(1f, (now - fadeStartMs) / (float) FADE_DURATION_MS);
    if (first != null && progress < 1f) {
      first.setAlpha((int) (alpha * (1f - progress)));
      first.draw(canvas);
    }
    second.setAlpha((int) (alpha * progress));
    second.draw(canvas);
    if (progress < 1f) {
      handler.postDelayed(invalidateRunnable, FRAME_MS);
    } else {
      fadeDone = true;
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    if (first != null) {
      first.setBounds(bounds);
    }
    second.setBounds(bounds);
  }

  @Override
  public int getIntrinsicWidth() {
    return second.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return second.getIntrinsicHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    if (first != null) {
      first.setColorFilter(colorFilter);
    }
    second.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}

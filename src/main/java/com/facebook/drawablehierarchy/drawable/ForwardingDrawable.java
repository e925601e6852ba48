/*
 * Wraps a single drawable that can be swapped at any time. It passes on the bounds, state, level,
 * visibility, alpha and colour filter, and acts as the wrapped drawable's callback so its
 * invalidations and scheduling reach this drawable's own callback. Alpha and colour filter are
 * remembered, so a drawable swapped in later gets the same ones as the drawable it replaces.
 */
package com.facebook.drawablehierarchy.drawable;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * A drawable that draws another one (the current drawable), which can be swapped; it passes its
 * bounds, state, level, alpha and colour filter on to it, and forwards the current drawable's
 * invalidation to its own callback.
 */
public class ForwardingDrawable extends Drawable implements Drawable.Callback {
  @Nullable private Drawable currentDrawable;
  /**
   * Starts at 255, fully opaque, until setAlpha is called.
   */
  private int alpha = 255;
  @Nullable private ColorFilter colorFilter;

  public ForwardingDrawable(@Nullable Drawable drawable) {
    this.currentDrawable = drawable;
    attach(drawable);
  }

  @Nullable
  @Override
  public Drawable getCurrent() {
    return currentDrawable;
  }

  /** Swaps the drawable drawn; returns the one it replaces. */
  @Nullable
  public Drawable setCurrent(@Nullable Drawable newDrawable) {
    // The old drawable loses this as its callback, so it can no longer invalidate or schedule
    // through it; it is handed back to the caller.
    Drawable previous = currentDrawable;
    if (previous != null) {
      previous.setCallback(null);
    }
    currentDrawable = newDrawable;
    attach(newDrawable);
    // Redraws because what is drawn has changed, also when the new drawable is null.
    invalidateSelf();
    return previous;
  }

  private void attach(@Nullable Drawable drawable) {
    if (drawable == null) {
      return;
    }
    drawable.setCallback(this);
    drawable.setBounds(getBounds());
    drawable.setState(getState());
    drawable.setLevel(getLevel());
    // Matches visibility without restarting the drawable's animation.
    drawable.setVisible(isVisible(), false);
    drawable.setAlpha(alpha);
    // Without a stored filter, the drawable keeps whatever filter it already has.
    if (colorFilter != null) {
      drawable.setColorFilter(colorFilter);
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (currentDrawable != null) {
      currentDrawable.draw(canvas);
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    if (currentDrawable != null) {
      currentDrawable.setBounds(bounds);
    }
  }

  @Override
  protected boolean onStateChange(int[] state) {
    return currentDrawable != null && currentDrawable.setState(state);
  }

  @Override
  protected boolean onLevelChange(int level) {
    return currentDrawable != null && currentDrawable.setLevel(level);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    // The result tells whether this drawable's own visibility changed, not whether the wrapped
    // drawable's did.
    boolean changed = super.setVisible(visible, restart);
    if (currentDrawable != null) {
      currentDrawable.setVisible(visible, restart);
    }
    return changed;
  }

  @Override
  public boolean isStateful() {
    return currentDrawable != null && currentDrawable.isStateful();
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    if (currentDrawable != null) {
      currentDrawable.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    this.colorFilter = colorFilter;
    if (currentDrawable != null) {
      currentDrawable.setColorFilter(colorFilter);
    }
  }

  @Override
  public int getOpacity() {
    // With nothing to draw it reports transparent here, and -1 (no intrinsic size) for the width
    // and height below.
    return currentDrawable == null ? PixelFormat.TRANSPARENT : currentDrawable.getOpacity();
  }

  @Override
  public int getIntrinsicWidth() {
    return currentDrawable == null ? -1 : currentDrawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return currentDrawable == null ? -1 : currentDrawable.getIntrinsicHeight();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return currentDrawable != null && currentDrawable.getPadding(padding);
  }

  @Override
  public Drawable mutate() {
    // Mutates the wrapped drawable but returns this wrapper, so callers keep using the wrapper.
    if (currentDrawable != null) {
      currentDrawable.mutate();
    }
    return this;
  }

  /**
   * Forwards the wrapped drawable's requests as if they were this drawable's own.
   */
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

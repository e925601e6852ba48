package com.facebook.orca.threadlist;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.facebook.orca.util.SeenHeadOverflowRenderer;

import javax.annotation.Nullable;

/**
 * The first slot of a thread item's seen heads when more people saw it than fit: "+N", drawn by
 * the SeenHeadOverflowRenderer, the size of a seen head.
 */
public class SeenHeadOverflowDrawable extends Drawable {
  private final SeenHeadOverflowRenderer renderer;
  private int count;

  public SeenHeadOverflowDrawable(SeenHeadOverflowRenderer renderer) {
    this.renderer = renderer;
  }

  /** How many people the overflow stands for. */
  public void setCount(int count) {
    if (this.count != count) {
      this.count = count;
      invalidateSelf();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    renderer.draw(canvas, getBounds(), count);
  }

  @Override
  public int getIntrinsicWidth() {
    return renderer.getSize();
  }

  @Override
  public int getIntrinsicHeight() {
    return renderer.getSize();
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}

/*
 * Draws a fixed array of layers bottom to top, each with its own alpha. Each alpha moves linearly
 * toward 255 (on) or 0 (off) over the fade duration. Fading a layer in or out snapshots the
 * current alphas and the start time. Each draw then recomputes the alphas from the elapsed time
 * and invalidates itself until every layer reaches its target. The drawable's own alpha scales all
 * the layer alphas at draw time.
 */
package com.facebook.drawablehierarchy.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Layers drawn bottom to top, each faded in or out over the fade duration. Layers may be null
 * (nothing to draw in that slot).
 */
public class FadeDrawable extends Drawable implements Drawable.Callback {
  private final Drawable[] layers;
  private final boolean[] isLayerOn;
  private final int[] startAlphas;
  private final int[] alphas;
  private int fadeDuration;
  private long startTimeMs;
  private boolean transitionRunning;
  private int alpha = 255;

  /**
   * All layers start off, with alpha 0 and no transition, so nothing is drawn until a layer is
   * faded in.
   */
  public FadeDrawable(Drawable[] layers) {
    this.layers = Preconditions.checkNotNull(layers);
    this.isLayerOn = new boolean[layers.length];
    this.startAlphas = new int[layers.length];
    this.alphas = new int[layers.length];
    for (Drawable layer : layers) {
      if (layer != null) {
        layer.setCallback(this);
      }
    }
  }

  public int getNumberOfLayers() {
    return layers.length;
  }

  @Nullable
  public Drawable getDrawable(int index) {
    return layers[index];
  }

  public void setFadeDuration(int durationMs) {
    this.fadeDuration = durationMs;
  }

  public int getFadeDuration() {
    return fadeDuration;
  }

  public boolean isLayerOn(int index) {
    return isLayerOn[index];
  }

  /** The alpha the layer is drawn with now (0 to 255). */
  public int getLayerAlpha(int index) {
    // Brings the alphas up to the current time first, so the value is where the fade is now rather
    // than where it was at the last draw.
    updateAlphas();
    return alphas[index];
  }

  public void fadeInLayer(int index) {
    isLayerOn[index] = true;
    startTransition();
  }

  public void fadeOutLayer(int index) {
    isLayerOn[index] = false;
    startTransition();
  }

  public void fadeInAllLayers() {
    for (int i = 0; i < isLayerOn.length; i++) {
      isLayerOn[i] = true;
    }
    startTransition();
  }

  public void fadeOutAllLayers() {
    for (int i = 0; i < isLayerOn.length; i++) {
      isLayerOn[i] = false;
    }
    startTransition();
  }

  /** Ends any fade at once: every layer is at its final alpha. */
  public void finishTransitionImmediately() {
    for (int i = 0; i < alphas.length; i++) {
      alphas[i] = isLayerOn[i] ? 255 : 0;
    }
    transitionRunning = false;
    invalidateSelf();
  }

  private void startTransition() {
    updateAlphas();
    // Starting from the current alphas lets a fade reversed midway carry on from where it is; for
    // example, a layer at 127 that is faded out goes from 127 down to 0.
    System.arraycopy(alphas, 0, startAlphas, 0, alphas.length);
    startTimeMs = SystemClock.uptimeMillis();
    transitionRunning = true;
    // With a zero or negative duration, every layer jumps straight to its target.
    if (fadeDuration <= 0) {
      finishTransitionImmediately();
    } else {
      invalidateSelf();
    }
  }

  private void updateAlphas() {
    if (!transitionRunning) {
      return;
    }
    // Example: with a 300 ms duration and 150 ms elapsed, the ratio is 0.5, so a layer going from
    // 0 to 255 is at 127. At or after 300 ms the ratio is 1 and each alpha equals its target
    // exactly.
    float ratio = fadeDuration <= 0
        ? 1.0f
        : Math.min(1.0f, (SystemClock.uptimeMillis() - startTimeMs) / (float) fadeDuration);
    boolean done = true;
    for (int i = 0; i < alphas.length; i++) {
      int target = isLayerOn[i] ? 255 : 0;
      alphas[i] = (int) (startAlphas[i] + (target - startAlphas[i]) * ratio);
      if (alphas[i] != target) {
        done = false;
      }
    }
    // The transition stays running while any layer is short of its target.
    transitionRunning = !done;
  }

  @Override
  public void draw(Canvas canvas) {
    updateAlphas();
    for (int i = 0; i < layers.length; i++) {
      Drawable layer = layers[i];
      if (layer != null && alphas[i] > 0) {
        // The layer alpha is scaled by the drawable's alpha: 128 and 128 give 64.
        layer.setAlpha(alphas[i] * alpha / 255);
        layer.draw(canvas);
      }
    }
    // Asks for the next frame only while a fade is running.
    if (transitionRunning) {
      invalidateSelf();
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    for (Drawable layer : layers) {
      if (layer != null) {
        layer.setBounds(bounds);
      }
    }
  }

  @Override
  protected boolean onStateChange(int[] state) {
    boolean changed = false;
    for (Drawable layer : layers) {
      if (layer != null && layer.setState(state)) {
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean isStateful() {
    for (Drawable layer : layers) {
      if (layer != null && layer.isStateful()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  /**
   * The filter goes only to the layers present now; it is not stored.
   */
  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    for (Drawable layer : layers) {
      if (layer != null) {
        layer.setColorFilter(colorFilter);
      }
    }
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

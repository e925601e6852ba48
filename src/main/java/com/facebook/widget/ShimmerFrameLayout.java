/*
 * Draws a moving highlight over the children while a ValueAnimator runs. The animator repeats a
 * 0-to-1 value forever, stores it in progress and invalidates the view. dispatchDraw then draws
 * the children and paints a gradient band whose position follows progress. Starting while running
 * does nothing, stopping clears the animator, and detaching from the window always stops it.
 */
package com.facebook.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * A frame that, while its animation runs, sweeps a soft band of light across its children from
 * left to right, over and over: the look of content that is still loading.
 */
public class ShimmerFrameLayout extends FrameLayout {

  private static final long SWEEP_DURATION_MS = 1200;
  /**
   * The band's gradient goes from CLEAR at its edges to HIGHLIGHT at its centre.
   */
  private static final int HIGHLIGHT = 0x66FFFFFF;
  private static final int CLEAR = 0x00FFFFFF;

  private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  @Nullable private ValueAnimator animator;
  private float progress;

  public ShimmerFrameLayout(Context context) {
    super(context);
  }

  public ShimmerFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public boolean isAnimationStarted() {
    return animator != null;
  }

  public void startShimmerAnimation() {
    if (animator != null) {
      return;
    }
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(SWEEP_DURATION_MS);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // The value runs from 0 to 1 on each sweep and picks where the band is drawn.
        progress = (Float) animation.getAnimatedValue();
        invalidate();
      }
    });
    setWillNotDraw(false);
    animator.start();
  }

  public void stopShimmerAnimation() {
    if (animator == null) {
      return;
    }
    // The animator is set to null so that isAnimationStarted reports false and dispatchDraw stops
    // drawing the band. The invalidate then redraws once without it.
    animator.cancel();
    animator = null;
    invalidate();
  }

  @Override
  protected void onDetachedFromWindow() {
    // Without this, the endless animator would keep invalidating a view that is no longer shown.
    stopShimmerAnimation();
    super.onDetachedFromWindow();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    int width = getWidth();
    // The band is skipped when nothing is animating or before the view has a width.
    if (animator == null || width == 0) {
      return;
    }
    // The band is a third of the width and travels width plus its own width. For a width of 300 it
    // is 100 wide, and left runs from -100 at progress 0 to 300 at progress 1, so each sweep
    // starts fully off the left edge and ends fully off the right.
    float bandWidth = width / 3f;
    float left = -bandWidth + progress * (width + bandWidth);
    // The gradient uses absolute x positions, so it is rebuilt for each frame's band position.
    bandPaint.setShader(new LinearGradient(
        left, 0, left + bandWidth, 0,
        new int[] {CLEAR, HIGHLIGHT, CLEAR},
        new float[] {0f, 0.5f, 1f},
        Shader.TileMode.CLAMP));
    canvas.drawRect(left, 0, left + bandWidth, getHeight(), bandPaint);
  }
}

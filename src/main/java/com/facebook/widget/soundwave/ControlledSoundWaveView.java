package com.facebook.widget.soundwave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A small sound wave: a row of bars whose heights rise and fall while the wave runs (the owner
 * calls startWave() and stopWave()); stopped, the bars rest at their lowest height.
 */
public class ControlledSoundWaveView extends View {
  private static final int BAR_COUNT = 4;
  private static final long CYCLE_MS = 800;
  private static final float MIN_HEIGHT_FRACTION = 0.2f;

  private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
  private float phase = 0f;

  public ControlledSoundWaveView(Context context) {
    this(context, null);
  }

  public ControlledSoundWaveView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ControlledSoundWaveView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    barPaint.setColor(0xFF4A6EA9);
    animator.setDuration(CYCLE_MS);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        phase = (Float) animation.getAnimatedValue();
        invalidate();
      }
    });
  }

  /** Starts the bars moving; does nothing while they already move. */
  public void startWave() {
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  /** Stops the bars and lays them down at their lowest height. */
  public void stopWave() {
    animator.cancel();
    phase = 0f;
    invalidate();
  }

  public boolean isWaveRunning() {
    return animator.isStarted();
  }

  @Override
  protected void onDetachedFromWindow() {
    animator.cancel();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    if (width <= 0 || height <= 0) {
      return;
    }
    // Bars and gaps share the width equally.
    float slot = width / (float) (2 * BAR_COUNT - 1);
    boolean running = animator.isStarted();
    for (int i = 0; i < BAR_COUNT; i++) {
      float fraction = MIN_HEIGHT_FRACTION;
      if (running) {
        double wave = (Math.sin(phase + i * Math.PI / 2) + 1) / 2;
        fraction = (float) (MIN_HEIGHT_FRACTION + (1 - MIN_HEIGHT_FRACTION) * wave);
      }
      float barHeight = height * fraction;
      float left = getPaddingLeft() + 2 * i * slot;
      float top = getPaddingTop() + (height - barHeight) / 2;
      canvas.drawRect(left, top, left + slot, top + barHeight, barPaint);
    }
  }
}

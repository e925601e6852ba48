package com.facebook.fbui.draggable;

import android.content.Context;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Scrolls take time in proportion to the distance in density-independent pixels, within bounds,
 * so a short scroll is still seen and a long one does not drag.
 */
public class DefaultScrollDurationCalculator implements ScrollDurationCalculator {
  static final int MIN_DURATION_MS = 100;
  static final int MAX_DURATION_MS = 600;
  /** Milliseconds per density-independent pixel. */
  static final float MS_PER_DP = 0.5f;

  private final float density;

  @Inject
  public DefaultScrollDurationCalculator(Context context) {
    this.density = context.getResources().getDisplayMetrics().density;
  }

  public static DefaultScrollDurationCalculator getInstance(InjectorLike injector) {
    return new DefaultScrollDurationCalculator(injector.getInstance(Context.class));
  }

  @Override
  public int calculateDuration(int distancePx) {
    float distanceDp = Math.abs(distancePx) / (density > 0 ? density : 1f);
    int duration = MIN_DURATION_MS + (int) (distanceDp * MS_PER_DP);
    return Math.min(MAX_DURATION_MS, duration);
  }
}

package com.facebook.reflex.animation;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * How a widget property moves to a new value: at once, or over a duration along a timing function.
 */
public class TransitionDescription {
  private static final TransitionDescription IMMEDIATE = new TransitionDescription(0, null);

  private final int durationMillis;
  @Nullable private final TimingFunction timingFunction;

  private TransitionDescription(int durationMillis, @Nullable TimingFunction timingFunction) {
    this.durationMillis = durationMillis;
    this.timingFunction = timingFunction;
  }

  public static TransitionDescription immediate() {
    return IMMEDIATE;
  }

  /**
   * A duration of 0 is the same as {@link #immediate()}. A null timing function moves linearly.
   */
  public static TransitionDescription timed(
      int durationMillis,
      @Nullable TimingFunction timingFunction) {
    Preconditions.checkArgument(durationMillis >= 0, "negative duration %s", durationMillis);
    if (durationMillis == 0) {
      return IMMEDIATE;
    }
    return new TransitionDescription(durationMillis, timingFunction);
  }

  public boolean isImmediate() {
    return durationMillis == 0;
  }

  public int getDurationMillis() {
    return durationMillis;
  }

  @Nullable
  public TimingFunction getTimingFunction() {
    return timingFunction;
  }
}

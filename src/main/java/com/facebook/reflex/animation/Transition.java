package com.facebook.reflex.animation;

/**
 * When a change takes effect: at once, or at a given animation time.
 */
public class Transition {
  private static final Transition IMMEDIATE = new Transition(0, true);

  private final long timeMs;
  private final boolean immediate;

  private Transition(long timeMs, boolean immediate) {
    this.timeMs = timeMs;
    this.immediate = immediate;
  }

  public static Transition immediate() {
    return IMMEDIATE;
  }

  public static Transition at(long timeMs) {
    return new Transition(timeMs, false);
  }

  public boolean isImmediate() {
    return immediate;
  }

  public long getTimeMs() {
    return timeMs;
  }
}

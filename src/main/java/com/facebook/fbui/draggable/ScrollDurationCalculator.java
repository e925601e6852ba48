package com.facebook.fbui.draggable;

/**
 * Picks how long an animated scroll over a distance takes.
 */
public interface ScrollDurationCalculator {
  /** The duration in milliseconds of a scroll over distancePx pixels. */
  int calculateDuration(int distancePx);
}

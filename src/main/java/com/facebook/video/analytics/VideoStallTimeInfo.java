package com.facebook.video.analytics;

/**
 * The time a player has spent stalled (buffering) so far, in milliseconds, and when the current
 * stall began.
 */
public class VideoStallTimeInfo {
  private long startTime;
  private int stallTime;

  public long getStartTime() {
    return startTime;
  }

  /** Marks when a stall began, on the clock the caller measures with. */
  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  /** The stall time summed over all stalls so far. */
  public int getStallTime() {
    return stallTime;
  }

  public void addStallTime(int stallTimeMs) {
    this.stallTime += stallTimeMs;
  }
}

package com.facebook.video.analytics;

/**
 * The watched stretch of a video, in milliseconds: where the current segment started and the last
 * position reached.
 */
public class VideoTimeSpentInfo {
  private int startPosition;
  private int lastPosition;

  public int getStartPosition() {
    return startPosition;
  }

  public void setStartPosition(int startPosition) {
    this.startPosition = startPosition;
  }

  public int getLastPosition() {
    return lastPosition;
  }

  public void setLastPosition(int lastPosition) {
    this.lastPosition = lastPosition;
  }

  /** Sets both ends of the segment: the last position first, then where it started. */
  public void setPositions(int lastPosition, int startPosition) {
    this.lastPosition = lastPosition;
    this.startPosition = startPosition;
  }
}

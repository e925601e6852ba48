package com.facebook.video.analytics;

/**
 * The watched stretch of a video, in milliseconds: where the current segment started and the last
 * position reached.
 */
public class VideoTimeSpentInfo {
  private int startPosition;
  private int lastPosition;
  private int seekTarget = -1;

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

  /**
   * A seek from one position to another: the watched stretch ends where the seek left, until
   * clearSeek moves the segment to the seek's target.
   */
  public void recordSeek(int fromPosition, int toPosition) {
    this.lastPosition = fromPosition;
    this.seekTarget = toPosition;
  }

  /** Starts a new segment at the target of the recorded seek; nothing when none is recorded. */
  public void clearSeek() {
    if (seekTarget >= 0) {
      setPositions(seekTarget, seekTarget);
      seekTarget = -1;
    }
  }
}

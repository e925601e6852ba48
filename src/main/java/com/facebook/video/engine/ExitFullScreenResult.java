package com.facebook.video.engine;

/**
 * The state of playback when the full-screen player closed, handed to the inline player that
 * takes over: whether it was paused or had completed, and the positions to resume from.
 */
public class ExitFullScreenResult {
  public final boolean isPaused;
  public final boolean isCompleted;
  /**
   * The video ended and the full-screen player closed itself on completion.
   */
  public final boolean hasEnded;
  public final int currentPosition;
  public final int startPosition;

  public ExitFullScreenResult(
      boolean isPaused,
      boolean isCompleted,
      boolean hasEnded,
      int currentPosition,
      int startPosition) {
    this.isPaused = isPaused;
    this.isCompleted = isCompleted;
    this.hasEnded = hasEnded;
    this.currentPosition = currentPosition;
    this.startPosition = startPosition;
  }
}

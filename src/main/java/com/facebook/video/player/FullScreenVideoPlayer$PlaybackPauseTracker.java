package com.facebook.video.player;

import android.os.SystemClock;

/**
 * Counts the user's pauses in one full-screen session and when the last one happened.
 */
class FullScreenVideoPlayer$PlaybackPauseTracker {
  private int pauseCount;
  private long lastPauseTimeMs = -1;

  public void onPaused() {
    pauseCount++;
    lastPauseTimeMs = SystemClock.uptimeMillis();
  }

  int getPauseCount() {
    return pauseCount;
  }

  long getLastPauseTimeMs() {
    return lastPauseTimeMs;
  }

  void reset() {
    pauseCount = 0;
    lastPauseTimeMs = -1;
  }
}

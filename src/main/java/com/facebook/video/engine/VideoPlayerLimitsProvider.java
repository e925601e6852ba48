package com.facebook.video.engine;

/**
 * How many video players the app keeps allocated at once, and how many paused frames it keeps.
 */
public interface VideoPlayerLimitsProvider {
  long getMaxAllocatedPlayers();

  long getMaxPausedFrames();
}

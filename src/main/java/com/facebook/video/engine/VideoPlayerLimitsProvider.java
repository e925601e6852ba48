package com.facebook.video.engine;

/**
 * How many video players the app keeps: the number it may keep however memory stands, and the
 * most it keeps at once.
 */
public interface VideoPlayerLimitsProvider {
  long getMinBufferLimit();

  long getMaxBufferLimit();
}

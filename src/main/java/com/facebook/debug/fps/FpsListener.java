package com.facebook.debug.fps;

/**
 * Hears the time of each drawn frame.
 */
public interface FpsListener {
  void onFrame(int frameTimeMs);
}

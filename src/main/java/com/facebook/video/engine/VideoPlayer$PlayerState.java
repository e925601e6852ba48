package com.facebook.video.engine;

/**
 * The stages a video player goes through.
 */
public enum VideoPlayer$PlayerState {
  IDLE,
  PREPARING,
  PREPARED,
  PLAYING,
  PAUSED,
  PLAYBACK_COMPLETE,
  ERROR
}

package com.facebook.video.engine;

/**
 * Which of a video's streams plays: the standard one or the high-definition one.
 */
public enum VideoResolution {
  STANDARD_DEFINITION,
  HIGH_DEFINITION
}

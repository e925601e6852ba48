package com.facebook.timeline.logging;

/**
 * How well a loaded header image (cover photo, profile picture) fills its view: NONE before it
 * loads, SCALED_UP when it is smaller than the view and was stretched, FULL otherwise.
 */
public enum ImageResolutionQuality {
  NONE,
  SCALED_UP,
  FULL
}

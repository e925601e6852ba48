package com.facebook.timeline.logging;

/**
 * How far a timeline header photo has loaded, as the performance logger records it.
 */
public enum TimelinePerformanceLogger$PhotoLoadState {
  PHOTO_NONE,
  PHOTO_MINI_PREVIEW,
  PHOTO_LOW_RES,
  PHOTO_LOW_RES_FAILED,
  PHOTO_HIGH_RES,
  PHOTO_HIGH_RES_FAILED
}

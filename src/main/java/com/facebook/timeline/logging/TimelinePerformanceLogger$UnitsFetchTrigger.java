package com.facebook.timeline.logging;

/**
 * What started a fetch of timeline units.
 */
public enum TimelinePerformanceLogger$UnitsFetchTrigger {
  AUTO_INITIAL,
  AUTO_SCROLL,
  MANUAL_SECTION_HEADER
}

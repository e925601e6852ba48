package com.facebook.timeline.logging;

/**
 * Whether the loading indicator showed while the first timeline units loaded.
 */
public enum TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility {
  VISIBLE,
  INVISIBLE
}

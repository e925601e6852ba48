package com.facebook.places.suggestions.common;

/**
 * Which surface asked for suggestions about a place, when it is not told by the entry point
 * alone; a launch that has none passes null.
 */
public enum CrowdsourcingSource {
  /** A place's own page. */
  PLACE_PAGE
}

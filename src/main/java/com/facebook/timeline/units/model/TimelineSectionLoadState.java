package com.facebook.timeline.units.model;

/**
 * Where a timeline section (or the first-units request) stands in its loading.
 */
public enum TimelineSectionLoadState {
  NOT_LOADED,
  LOADING,
  COMPLETED,
  FAILED
}

package com.facebook.timeline.ipc;

/**
 * The kind of profile a timeline shows.
 */
public enum TimelineContext$TimelineType {
  USER,
  PAGE,
  PAGE_IDENTITY;

  public boolean isPageTimeline() {
    return this == PAGE || this == PAGE_IDENTITY;
  }
}

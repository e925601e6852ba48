package com.facebook.timeline.header;

/**
 * How far a timeline header's data has come: nothing yet, preliminary data (from a cache or the
 * contact), or the final data from the server.
 */
public enum TimelineHeaderData$InitializeState {
  UNINITIALIZED,
  PRELIM_DATA,
  FINAL_DATA
}

package com.facebook.timeline.ui;

/**
 * Where an item stands in a run of timeline rows drawn as one card: the first row, a row in
 * between, or the last row.
 */
public enum TimelineComponentViewType {
  BEGIN,
  MIDDLE,
  END
}

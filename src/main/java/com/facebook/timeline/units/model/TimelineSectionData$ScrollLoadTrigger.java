package com.facebook.timeline.units.model;

import javax.annotation.Nullable;

/**
 * A placeholder that loads the next page of its section when it scrolls into view.
 */
public class TimelineSectionData$ScrollLoadTrigger extends TimelineSectionData$Placeholder {
  /** How many stories the next fetch asks for. */
  public final int count;

  public TimelineSectionData$ScrollLoadTrigger(String sectionId, @Nullable String cursor, int count) {
    super(sectionId, cursor);
    this.count = count;
  }
}

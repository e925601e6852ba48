package com.facebook.timeline.units.model;

import javax.annotation.Nullable;

/**
 * A row that stands after a section's stories for the page not fetched yet.
 */
public abstract class TimelineSectionData$Placeholder {
  public final String sectionId;
  @Nullable public final String cursor;

  protected TimelineSectionData$Placeholder(String sectionId, @Nullable String cursor) {
    this.sectionId = sectionId;
    this.cursor = cursor;
  }
}

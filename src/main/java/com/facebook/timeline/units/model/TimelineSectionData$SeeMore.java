package com.facebook.timeline.units.model;

import javax.annotation.Nullable;

/**
 * A placeholder that loads the next page of its section only when tapped.
 */
public class TimelineSectionData$SeeMore extends TimelineSectionData$Placeholder {
  public TimelineSectionData$SeeMore(String sectionId, @Nullable String cursor) {
    super(sectionId, cursor);
  }
}

package com.facebook.timeline.units.model;

import javax.annotation.Nullable;

/**
 * A row that names a section of the timeline; tapping it loads or jumps to that section.
 */
public class TimelineSectionData$Scrubber {
  public final String scrubberId;
  public final String sectionId;
  @Nullable public final String label;

  public TimelineSectionData$Scrubber(String scrubberId, String sectionId, @Nullable String label) {
    this.scrubberId = scrubberId;
    this.sectionId = sectionId;
    this.label = label;
  }

  public boolean isLoading() {
    return false;
  }
}

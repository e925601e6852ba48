package com.facebook.timeline.units.yearoverview;

import com.facebook.timeline.event.TimelineStoryEvent;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;

/**
 * The viewer tapped a year (or another section) in the timeline's scrubber; carries the scrubber
 * entry that was tapped.
 */
public class YearSectionClickEvent extends TimelineStoryEvent {
  public final TimelineSectionData$Scrubber scrubber;

  public YearSectionClickEvent(TimelineSectionData$Scrubber scrubber) {
    this.scrubber = scrubber;
  }
}

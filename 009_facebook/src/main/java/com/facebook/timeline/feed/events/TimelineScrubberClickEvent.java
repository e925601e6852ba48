/*
 * Event carrying the clicked timeline scrubber; its key is that scrubber's scrubberId, so events
 * for different scrubbers have distinct keys.
 */
package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;

/**
 * An event object that handles scrubber clicks in Timeline.
 */
public class TimelineScrubberClickEvent implements KeyedEvent<String> {

  private final TimelineSectionData$Scrubber scrubber;

  public TimelineScrubberClickEvent(
          TimelineSectionData$Scrubber scrubber) {
    this.scrubber = scrubber;
  }


  @Override
  public final String getKey() {
    return getScrubberId();
  }

  private String getScrubberId() {
    // Reads the field at call time, so a null scrubber throws only when the key is requested.
    return scrubber.scrubberId;
  }

  public final TimelineSectionData$Scrubber getScrubber() {
    return scrubber;
  }
}

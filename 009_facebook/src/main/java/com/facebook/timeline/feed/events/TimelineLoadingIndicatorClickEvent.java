/*
 * Event carrying a section's loading indicator through the events stream. Its key is the constant
 * "PLACEHOLDER_ID", so every event of this type has the same key whatever indicator it holds.
 */
package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$LoadingIndicator;

/**
 * A clicking event emitted when the user clicks on a section's loading indicator.
 */
public class TimelineLoadingIndicatorClickEvent implements KeyedEvent<String> {
  private final TimelineSectionData$LoadingIndicator indicator;

  public TimelineLoadingIndicatorClickEvent(TimelineSectionData$LoadingIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public final String getKey() {
    return getPlaceholderId();
  }

  private String getPlaceholderId() {
    TimelineSectionData$LoadingIndicator loadingIndicator = indicator;
    return "PLACEHOLDER_ID";
  }

  /**
   * Handlers use this to learn which indicator was clicked.
   */
  public final TimelineSectionData$LoadingIndicator getIndicator() {
    return indicator;
  }
}

/*
 * Carries the tapped context list item to handlers of timeline header events; the item is set once
 * at construction and only read afterwards.
 */
package com.facebook.timeline.contextual;

import com.facebook.timeline.event.TimelineHeaderEvent;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields;

import javax.annotation.Nullable;

/**
 * A context line of the timeline header (work, school, city, ...) was tapped.
 */
public class TimelineContextualInfoEvents$ContextItemClickEvent extends TimelineHeaderEvent {
  /**
   * May be null, since the constructor stores null as given; handlers must check it before use.
   */
  @Nullable private final FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem;

  public TimelineContextualInfoEvents$ContextItemClickEvent(
      @Nullable FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields listItem) {
    this.listItem = listItem;
  }

  @Nullable
  public FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields getListItem() {
    return listItem;
  }
}

package com.facebook.timeline.navtiles;

import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.facebook.timeline.event.TimelineHeaderEvent;

/**
 * A navigation tile of the timeline header was tapped: the section it opens.
 */
public class TimelineNavtileEvents$NavtileClickEvent extends TimelineHeaderEvent {
  public final GraphQLTimelineAppSectionType sectionType;

  public TimelineNavtileEvents$NavtileClickEvent(GraphQLTimelineAppSectionType sectionType) {
    this.sectionType = sectionType;
  }
}

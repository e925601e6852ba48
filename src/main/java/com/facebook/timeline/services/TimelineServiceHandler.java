package com.facebook.timeline.services;

import com.facebook.fbservice.service.OperationType;

/**
 * The timeline operations: a profile's header, one section of its stories, and the first section
 * with the section list. The RAM and disk cache filters in front of the timeline service key their
 * entries and weights on these types. The header's name is the one the app's queue table
 * (STATICDI_NAMED_CONSTANTS) routes to the timeline header queue.
 */
public class TimelineServiceHandler {
  public static final OperationType FETCH_HEADER = new OperationType("timeline_fetch_header");
  public static final OperationType FETCH_SECTION = new OperationType("fetch_timeline_section");
  public static final OperationType FETCH_FIRST_SECTION =
      new OperationType("fetch_timeline_first_section");
}

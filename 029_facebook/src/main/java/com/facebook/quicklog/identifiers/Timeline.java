/*
 * Defines the quicklog id for the timeline header event in module 26 and registers its names
 * during class initialization.
 */
package com.facebook.quicklog.identifiers;

import com.facebook.analytics.logger.NamesRegistry;

public class Timeline {

  public static final int timelineHeaderTtiEvent = Utils.makeId((short)26, (short)1);

  static {
    NamesRegistry.registerModule((short)26, "TIMELINE");
    NamesRegistry.registerName(timelineHeaderTtiEvent, "TIMELINE_HEADER_TTI");
  }
}

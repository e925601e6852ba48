package com.facebook.events.model;

import java.util.EnumSet;

/**
 * What the viewer may do with an event. A set is stored as a bit mask, one bit an ordinal, so
 * new values go at the end.
 */
public enum EventViewerCapability {
  ADMIN,
  INVITE,
  SAVE,
  UNKNOWN_SEEN_STATE;

  public static long serializeCapabilities(EnumSet<EventViewerCapability> capabilities) {
    long mask = 0;
    for (EventViewerCapability capability : capabilities) {
      mask |= 1L << capability.ordinal();
    }
    return mask;
  }

  public static EnumSet<EventViewerCapability> deserializeCapabilities(long mask) {
    EnumSet<EventViewerCapability> capabilities = EnumSet.noneOf(EventViewerCapability.class);
    for (EventViewerCapability capability : values()) {
      if ((mask & (1L << capability.ordinal())) != 0) {
        capabilities.add(capability);
      }
    }
    return capabilities;
  }
}

package com.facebook.events.connectionqe;

/**
 * How an event's guests are counted and named in the experiment's groups: as joined (the
 * control wording) or as interested.
 */
public enum EventsPrivacySplitExperiment$Wording {
  CONTROL,
  JOINED,
  INTERESTED
}

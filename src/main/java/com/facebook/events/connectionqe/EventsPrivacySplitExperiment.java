/*
 * Defines the events privacy wording quick experiment: its name, and how its server parameters
 * become a Config.
 */
package com.facebook.events.connectionqe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Tries other wordings of how people relate to public events (quick invites): who joined, who is
 * interested, who shared an event.
 */
public class EventsPrivacySplitExperiment
    implements QuickExperiment<EventsPrivacySplitExperiment$Config> {
  @Inject
  public EventsPrivacySplitExperiment() {
  }

  public static EventsPrivacySplitExperiment getInstance() {
    return new EventsPrivacySplitExperiment();
  }

  public final String getName() {
    return "fb4a_events_connection_split";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    EventsPrivacySplitExperiment$Wording wording;
    try {
      // valueOf needs an exact constant name. "JOINED" gives JOINED, while a misspelled or
      // lowercase value throws and falls back to CONTROL; a missing parameter defaults to CONTROL.
      wording = EventsPrivacySplitExperiment$Wording.valueOf(
          parameters.getString("wording", EventsPrivacySplitExperiment$Wording.CONTROL.name()));
    } catch (IllegalArgumentException e) {
      wording = EventsPrivacySplitExperiment$Wording.CONTROL;
    }
    // Missing enabled or shared_wording parameters read as false, so a viewer with no parameters
    // gets a disabled config.
    return new EventsPrivacySplitExperiment$Config(
        parameters.getBoolean("enabled", false),
        wording,
        parameters.getBoolean("shared_wording", false));
  }
}

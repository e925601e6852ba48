package com.facebook.events.connectionqe;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsPrivacySplitExperiment}.
 */
@Immutable
public class EventsPrivacySplitExperiment$Config {
  public final boolean enabled;
  public final EventsPrivacySplitExperiment$Wording wording;
  /** Whether a public event's inviter is said to have shared it rather than invited. */
  public final boolean sharedWording;

  public EventsPrivacySplitExperiment$Config(
      boolean enabled, EventsPrivacySplitExperiment$Wording wording, boolean sharedWording) {
    this.enabled = enabled;
    this.wording = wording;
    this.sharedWording = sharedWording;
  }
}

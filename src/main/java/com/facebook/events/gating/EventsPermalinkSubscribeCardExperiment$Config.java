package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsPermalinkSubscribeCardExperiment}.
 */
@Immutable
public class EventsPermalinkSubscribeCardExperiment$Config {
  /** Whether the event permalink shows the subscribe card. */
  public final boolean enabled;

  public EventsPermalinkSubscribeCardExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsSubscriptionsExperiment}.
 */
@Immutable
public class EventsSubscriptionsExperiment$Config {
  /** Whether the viewer can follow event sources. */
  public final boolean enabled;

  public EventsSubscriptionsExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

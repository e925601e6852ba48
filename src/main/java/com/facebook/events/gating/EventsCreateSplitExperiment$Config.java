package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsCreateSplitExperiment}.
 */
@Immutable
public class EventsCreateSplitExperiment$Config {
  /** Whether event creation splits private and public events. */
  public final boolean enabled;

  public EventsCreateSplitExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

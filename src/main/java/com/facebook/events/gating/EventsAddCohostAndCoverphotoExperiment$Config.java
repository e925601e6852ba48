package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsAddCohostAndCoverphotoExperiment}.
 */
@Immutable
public class EventsAddCohostAndCoverphotoExperiment$Config {
  /** Whether event creation offers adding co-hosts and a cover photo. */
  public final boolean enabled;

  public EventsAddCohostAndCoverphotoExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsGraphQLMutationExperiment}.
 */
@Immutable
public class EventsGraphQLMutationExperiment$Config {
  /** Whether event changes are sent as GraphQL mutations. */
  public final boolean enabled;

  public EventsGraphQLMutationExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

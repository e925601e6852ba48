package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsSendMessageGuestsExperiment}.
 */
@Immutable
public class EventsSendMessageGuestsExperiment$Config {
  /** Whether hosts can message the guests of an event. */
  public final boolean enabled;

  public EventsSendMessageGuestsExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

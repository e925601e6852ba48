package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsLauncherExperiment}.
 */
@Immutable
public class EventsLauncherExperiment$Config {
  /** Whether the message about the standalone events launcher is shown. */
  public final boolean enabled;

  public EventsLauncherExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

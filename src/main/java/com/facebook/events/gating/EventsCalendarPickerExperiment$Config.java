package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsCalendarPickerExperiment}.
 */
@Immutable
public class EventsCalendarPickerExperiment$Config {
  /** Whether event creation picks dates from a calendar. */
  public final boolean enabled;

  public EventsCalendarPickerExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

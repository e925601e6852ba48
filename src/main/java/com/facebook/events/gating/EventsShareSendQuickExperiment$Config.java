package com.facebook.events.gating;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link EventsShareSendQuickExperiment}. The byte argument of the constructor
 * is unused; it keeps the signature the experiment calls.
 */
@Immutable
public class EventsShareSendQuickExperiment$Config {
  /** Whether an event can be sent to friends from its share button. */
  public final boolean enabled;

  public EventsShareSendQuickExperiment$Config(boolean enabled, byte unused) {
    this.enabled = enabled;
  }
}

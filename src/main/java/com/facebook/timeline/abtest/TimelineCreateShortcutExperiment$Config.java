package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineCreateShortcutExperiment}.
 */
@Immutable
public class TimelineCreateShortcutExperiment$Config {
  /** Whether the shortcut item is offered. */
  public final boolean enabled;
  /** The text of the shortcut item. */
  public final String label;

  public TimelineCreateShortcutExperiment$Config(boolean enabled, String label) {
    this.enabled = enabled;
    this.label = label;
  }
}

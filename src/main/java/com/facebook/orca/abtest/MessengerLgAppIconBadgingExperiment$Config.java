package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "enabled" says.
 */
@Immutable
public class MessengerLgAppIconBadgingExperiment$Config {
  public final boolean enabled;

  MessengerLgAppIconBadgingExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

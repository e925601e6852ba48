package com.facebook.orca.send.config;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the send auto-retry experiment.
 */
@Immutable
public class SendRetryExperiment$Config {
  private final boolean enabled;

  SendRetryExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

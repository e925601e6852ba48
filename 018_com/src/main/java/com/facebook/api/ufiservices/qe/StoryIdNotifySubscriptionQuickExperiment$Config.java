/*
 * Immutable holder for one enabled flag. Its package-private constructor limits creation to this
 * package.
 */
package com.facebook.api.ufiservices.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class StoryIdNotifySubscriptionQuickExperiment$Config {
  private final boolean enabled;

  StoryIdNotifySubscriptionQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

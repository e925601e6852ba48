package com.facebook.ufiservices.flyout;

import javax.annotation.concurrent.Immutable;

/**
 * Whether rows of the likers flyout offer to message the person.
 */
@Immutable
public class FlyoutLikerViewMessageEntryPointExperiment$Config {
  private final boolean enabled;

  FlyoutLikerViewMessageEntryPointExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

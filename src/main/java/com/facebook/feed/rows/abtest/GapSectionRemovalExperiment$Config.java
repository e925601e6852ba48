package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether rows of results are shown without the gap rows between sections.
 */
@Immutable
public class GapSectionRemovalExperiment$Config {
  private final boolean enabled;

  GapSectionRemovalExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether edge stories get the new look.
 */
@Immutable
public class EdgeStoryDesignMay2014Experiment$Config {
  private final boolean enabled;

  EdgeStoryDesignMay2014Experiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

package com.facebook.feed.rows.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether page posts' attachments show the message button.
 */
@Immutable
public class ShowMessageCTAButtonExperiment$Config {
  private final boolean enabled;

  ShowMessageCTAButtonExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}

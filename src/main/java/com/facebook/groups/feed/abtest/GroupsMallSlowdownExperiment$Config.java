package com.facebook.groups.feed.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class GroupsMallSlowdownExperiment$Config {
  public final boolean enabled;
  public final int headerSlowdownMs;
  public final int feedSlowdownMs;

  GroupsMallSlowdownExperiment$Config(boolean enabled, int headerSlowdownMs, int feedSlowdownMs) {
    this.enabled = enabled;
    this.headerSlowdownMs = headerSlowdownMs;
    this.feedSlowdownMs = feedSlowdownMs;
  }
}

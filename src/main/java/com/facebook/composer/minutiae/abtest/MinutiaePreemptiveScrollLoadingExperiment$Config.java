package com.facebook.composer.minutiae.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the minutiae list loads ahead of scrolling, and how far ahead; tracking is the
 * logging tag, or null.
 */
@Immutable
public class MinutiaePreemptiveScrollLoadingExperiment$Config {
  public final boolean enabled;
  public final double preemptiveness;
  public final String tracking;

  MinutiaePreemptiveScrollLoadingExperiment$Config(
      boolean enabled, double preemptiveness, String tracking) {
    this.enabled = enabled;
    this.preemptiveness = preemptiveness;
    this.tracking = tracking;
  }
}

package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineSlowingHeaderExperiment}. Only one header part is delayed.
 */
@Immutable
public class TimelineSlowingHeaderExperiment$Config {
  /** The header part whose loading is delayed. */
  public final TimelineSlowingHeaderExperiment$HeaderElement headerElement;
  /** The delay, in milliseconds. */
  public final long delay;

  public TimelineSlowingHeaderExperiment$Config(TimelineSlowingHeaderExperiment$HeaderElement headerElement, long delay) {
    this.headerElement = headerElement;
    this.delay = delay;
  }
}

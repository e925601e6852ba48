package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineStickyNavExperiment}. 
 */
@Immutable
public class TimelineStickyNavExperiment$Config {
  /** Where the sticky navigation bar sits ("hidden" for none). */
  public final String position;
  /** How many buttons the bar shows. */
  public final int buttonCount;

  public TimelineStickyNavExperiment$Config(String position, int buttonCount) {
    this.position = position;
    this.buttonCount = buttonCount;
  }
}

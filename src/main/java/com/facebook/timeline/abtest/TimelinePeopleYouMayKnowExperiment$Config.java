package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelinePeopleYouMayKnowExperiment}. 
 */
@Immutable
public class TimelinePeopleYouMayKnowExperiment$Config {
  /** Whether adding a friend from a timeline shows people the viewer may know. */
  public final boolean enabled;

  public TimelinePeopleYouMayKnowExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}

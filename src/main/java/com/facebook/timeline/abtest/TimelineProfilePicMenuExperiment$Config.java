package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineProfilePicMenuExperiment}. 
 */
@Immutable
public class TimelineProfilePicMenuExperiment$Config {
  /** Whether the profile picture menu offers taking a new picture. */
  public final boolean showTakePictureOption;

  public TimelineProfilePicMenuExperiment$Config(boolean showTakePictureOption) {
    this.showTakePictureOption = showTakePictureOption;
  }
}

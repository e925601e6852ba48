package com.facebook.video.abtest;

/**
 * Where the play count shows on a video's permalink.
 * Each constant's {@code value} is the experiment parameter value that picks it.
 */
public enum VideoPlayCountExperiment$PermalinkPlayCountPosition {
  DISABLED("disabled"),
  LEFT_ALIGNED("left_aligned");

  public final String value;

  VideoPlayCountExperiment$PermalinkPlayCountPosition(String value) {
    this.value = value;
  }
}

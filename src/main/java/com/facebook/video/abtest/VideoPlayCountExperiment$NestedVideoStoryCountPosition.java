package com.facebook.video.abtest;

/**
 * Where the play count shows on a video nested in another story.
 * Each constant's {@code value} is the experiment parameter value that picks it.
 */
public enum VideoPlayCountExperiment$NestedVideoStoryCountPosition {
  DISABLED("disabled"),
  LEFT_ALIGNED("left_aligned");

  public final String value;

  VideoPlayCountExperiment$NestedVideoStoryCountPosition(String value) {
    this.value = value;
  }
}

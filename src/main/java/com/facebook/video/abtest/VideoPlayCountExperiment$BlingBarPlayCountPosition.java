package com.facebook.video.abtest;

/**
 * Where the play count shows in a feed story's bling bar.
 * Each constant's {@code value} is the experiment parameter value that picks it.
 */
public enum VideoPlayCountExperiment$BlingBarPlayCountPosition {
  DISABLED("disabled"),
  LEFT_GRAVITY("left_gravity");

  public final String value;

  VideoPlayCountExperiment$BlingBarPlayCountPosition(String value) {
    this.value = value;
  }
}

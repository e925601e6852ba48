package com.facebook.video.abtest;

/**
 * Where the play count shows in the full screen video player.
 * Each constant's {@code value} is the experiment parameter value that picks it.
 */
public enum VideoPlayCountExperiment$FullScreenPlayCountPosition {
  UFI_TOP_RIGHT("ufi_top_right");

  public final String value;

  VideoPlayCountExperiment$FullScreenPlayCountPosition(String value) {
    this.value = value;
  }
}

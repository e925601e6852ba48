package com.facebook.ufiservices.util;

/**
 * The text size and colour (a colour resource) that edge stories get in the edge story
 * experiment.
 */
public class EdgeStoryExperimentStyling {
  private final int textSize;
  private final int textColorResId;

  public EdgeStoryExperimentStyling(int textSize, int textColorResId) {
    this.textSize = textSize;
    this.textColorResId = textColorResId;
  }

  public int getTextSize() {
    return textSize;
  }

  public int getTextColorResId() {
    return textColorResId;
  }
}

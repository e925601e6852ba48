/*
 * Holds the four play count position strings for the play count experiment. For each placement it
 * answers whether that string equals one particular position value from the matching enum. The
 * fields are final and set only in the constructor, so a Config never changes after the experiment
 * builds it.
 */
package com.facebook.video.abtest;

public class VideoPlayCountExperiment$Config
{
  public final String blingBarPlayCountPosition;
  public final String fullScreenPlayCountPosition;
  public final String nestedVideoStoryCountPosition;
  public final String permalinkPlayCountPosition;

  public VideoPlayCountExperiment$Config(String blingBarPlayCountPosition, String fullScreenPlayCountPosition, String nestedVideoStoryCountPosition, String permalinkPlayCountPosition)
  {
    this.blingBarPlayCountPosition = blingBarPlayCountPosition;
    this.fullScreenPlayCountPosition = fullScreenPlayCountPosition;
    this.nestedVideoStoryCountPosition = nestedVideoStoryCountPosition;
    this.permalinkPlayCountPosition = permalinkPlayCountPosition;
  }

  /**
   * Each check calls equals on the stored string, so the field must be non-null or the call
   * throws. Any string other than the one tested value yields false.
   */
  public boolean isBlingBarLeftGravity()
  {
    return this.blingBarPlayCountPosition.equals(VideoPlayCountExperiment$BlingBarPlayCountPosition.LEFT_GRAVITY.value);
  }

  public boolean isFullScreenUfiTopRight()
  {
    return this.fullScreenPlayCountPosition.equals(VideoPlayCountExperiment$FullScreenPlayCountPosition.UFI_TOP_RIGHT.value);
  }

  public boolean isNestedVideoStoryLeftAligned()
  {
    return this.nestedVideoStoryCountPosition.equals(VideoPlayCountExperiment$NestedVideoStoryCountPosition.LEFT_ALIGNED.value);
  }

  public boolean isPermalinkLeftAligned()
  {
    return this.permalinkPlayCountPosition.equals(VideoPlayCountExperiment$PermalinkPlayCountPosition.LEFT_ALIGNED.value);
  }
}

package com.facebook.video.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The inline pivot thumbnail size, and whether the like button is shown on the pivots.
 */
@Immutable
public class VideoInlinePivotsRedesignExperiment$Config {
  public final VideoInlinePivotsRedesignExperiment$Size thumbnailSize;
  public final boolean likeButtonEnabled;

  public VideoInlinePivotsRedesignExperiment$Config(
      VideoInlinePivotsRedesignExperiment$Size thumbnailSize, boolean likeButtonEnabled) {
    this.thumbnailSize = thumbnailSize;
    this.likeButtonEnabled = likeButtonEnabled;
  }
}

/*
 * Holds the one setting the video chaining experiment hands out, built by its getConfig.
 */
package com.facebook.videochaining.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class VideoChainingExperiment$Config {
  public final boolean showRelatedVideos;

  public VideoChainingExperiment$Config(boolean showRelatedVideos) {
    this.showRelatedVideos = showRelatedVideos;
  }
}

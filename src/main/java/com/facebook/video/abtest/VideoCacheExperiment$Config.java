package com.facebook.video.abtest;

/**
 * The video fetch method the experiment's group chose.
 */
public class VideoCacheExperiment$Config {
  public final VideoCacheExperiment$Type type;

  public VideoCacheExperiment$Config(VideoCacheExperiment$Type type) {
    this.type = type;
  }
}

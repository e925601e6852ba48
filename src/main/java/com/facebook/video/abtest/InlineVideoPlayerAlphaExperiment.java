package com.facebook.video.abtest;

import javax.inject.Inject;

/**
 * The inline player experiment under its alpha name ("video_inline_android_alpha").
 */
public class InlineVideoPlayerAlphaExperiment extends InlineVideoPlayerExperiment {
  @Inject
  public InlineVideoPlayerAlphaExperiment() {
  }
}

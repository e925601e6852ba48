package com.facebook.video.abtest;

import javax.inject.Inject;

/**
 * The inline player experiment under its beta name ("video_inline_android_beta").
 */
public class InlineVideoPlayerBetaExperiment extends InlineVideoPlayerExperiment {
  @Inject
  public InlineVideoPlayerBetaExperiment() {
  }
}

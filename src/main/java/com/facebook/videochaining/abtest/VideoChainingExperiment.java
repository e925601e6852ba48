/*
 * Turns the parameters of the "video_chaining_android" experiment into a Config; the specification
 * holder in this package registers the class under that name.
 */
package com.facebook.videochaining.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Whether the full screen video player shows related videos after a video.
 */
public class VideoChainingExperiment implements QuickExperiment<VideoChainingExperiment$Config> {

  /**
   * The injector goes unused, since the class has no dependencies, and each call makes a new
   * instance.
   */
  public static VideoChainingExperiment getInstance(InjectorLike injector) {
    return new VideoChainingExperiment();
  }

  @Inject
  public VideoChainingExperiment() {
  }

  @Override
  public VideoChainingExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // A missing "show_related_videos" parameter gives false.
    return new VideoChainingExperiment$Config(
        parameters.getBoolean("show_related_videos", false));
  }
}

/*
 * Declares the cover photo mini preview experiment as a process-wide singleton that is built
 * lazily. It gives the registry its experiment name and turns the experiment's parameters into a
 * Config with a single enabled flag.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a cover photo shows its small preview while it loads.
 */
@Singleton
public class TimelineCoverPhotoMiniPreviewExperiment implements QuickExperiment<TimelineCoverPhotoMiniPreviewExperiment$Config> {
  /**
   * volatile so that a thread reading it outside the lock sees a fully built instance once another
   * thread has assigned it.
   */
  private static volatile TimelineCoverPhotoMiniPreviewExperiment instance;

  @Inject
  public TimelineCoverPhotoMiniPreviewExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineCoverPhotoMiniPreviewExperiment getInstance(@Nullable InjectorLike injector) {
    // The injector is only checked for null and never used for building, so getInstance(null)
    // returns null until some caller passes a non-null injector. The second check inside the lock
    // stops two racing threads from both building.
    if (instance == null && injector != null) {
      synchronized (TimelineCoverPhotoMiniPreviewExperiment.class) {
        if (instance == null) {
          instance = new TimelineCoverPhotoMiniPreviewExperiment();
        }
      }
    }
    return instance;
  }

  public final String getName() {
    return "android_timeline_cover_photo_mini_preview";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // A missing "enabled" parameter gives false, so the preview is off unless the experiment turns
    // it on.
    return new TimelineCoverPhotoMiniPreviewExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}

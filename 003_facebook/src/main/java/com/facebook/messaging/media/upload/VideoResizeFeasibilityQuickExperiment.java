/*
 * Turns quick experiment parameters into a config of settings for skipping transcoding, for
 * uploading when transcoding fails, and for transcoding limits. Any key that is absent falls back
 * to a default. getInstance lazily creates one shared instance inside the singleton scope.
 * getConfig delegates to the static buildConfig, which reads no instance state.
 */
package com.facebook.messaging.media.upload;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the config for the video resize feasibility quick experiment
 */
@Singleton
public class VideoResizeFeasibilityQuickExperiment
    implements QuickExperiment<VideoResizeFeasibilityQuickExperiment$Config> {

  /**
   * Set once, by the first getInstance call that has a non-null injector. It is volatile so that
   * the unlocked check sees it.
   */
  private static volatile VideoResizeFeasibilityQuickExperiment sInstance;

  private static VideoResizeFeasibilityQuickExperiment createInstance() {
    return new VideoResizeFeasibilityQuickExperiment();
  }

  public static VideoResizeFeasibilityQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (VideoResizeFeasibilityQuickExperiment.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              sInstance = createInstance();
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public VideoResizeFeasibilityQuickExperiment() {}

  @Override
  public final VideoResizeFeasibilityQuickExperiment$Config getConfig(
      QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static VideoResizeFeasibilityQuickExperiment$Config buildConfig(
      QuickExperimentParameters parameters) {
    // By default, skipping transcoding and uploading on transcode failure are both off. Sizes are
    // in bytes: transcoding starts at 1 MB, skipping is capped at 5 MB, and upload on failure is
    // capped at 1 MB, or 5 MB under the wifi key. The other defaults are a maximum dimension of
    // 480, a compression ratio of 0 and one transcoding attempt.
    return new VideoResizeFeasibilityQuickExperiment$Config(
        parameters.getBoolean("can_skip_transcoding", false),
        parameters.getLong("min_file_size_for_transcoding", 1024 * 1024L /* 1 MB */),
        parameters.getLong("max_file_size_for_skipping_transcoding", 5 * 1024 * 1024L /* 5 MB */),
        parameters.getInt("max_dimension_for_skipping_transcoding", 480),
        parameters.getBoolean("can_upload_on_transcode_failure", false),
        parameters.getLong("max_file_size_to_upload_on_transcode_failure", 1024 * 1024L /* 1MB */),
        parameters.getLong(
            "max_file_size_to_upload_on_wifi_on_transcode_failure", 5 * 1024 * 1024L /* 5 MB */),
        parameters.getInt("min_compression_ratio_for_transcoding", 0),
        parameters.getInt("max_num_transcoding_attempts", 1));
  }
}

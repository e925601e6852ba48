/*
 * Reads the chunked video upload settings from quick experiment parameters into a config object,
 * using defaults for any missing key. getInstance lazily creates one shared instance inside the
 * singleton scope. getConfig simply delegates to the synchronized buildConfig.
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
 * Builds the config for the chunked video upload quick experiment
 */
@Singleton
public class ChunkedUploadQuickExperiment implements QuickExperiment<ChunkedUploadQuickExperiment$Config> {
  /**
   * Stays null until getInstance is called with a non-null injector. It is volatile so that the
   * unlocked first check sees the published instance.
   */
  private static volatile ChunkedUploadQuickExperiment sInstance;

  private static ChunkedUploadQuickExperiment createInstance() {
    return new ChunkedUploadQuickExperiment();
  }

  public static ChunkedUploadQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (ChunkedUploadQuickExperiment.class) {
        // With a null injector and no instance yet, nothing is created and the caller gets null.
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
  public ChunkedUploadQuickExperiment() {}

  @Override
  public final ChunkedUploadQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private synchronized ChunkedUploadQuickExperiment$Config buildConfig(
      QuickExperimentParameters parameters) {
    // By default chunked upload is off, chunks are 500 KB within a range of 10 KB to 2 MB, and two
    // uploads run at once. The two failure limits default to 200 and 100, and their keys name them
    // as percentages.
    return new ChunkedUploadQuickExperiment$Config(
        parameters.getBoolean("use_chunked_video_upload", false),
        parameters.getInt("desired_chunk_size_bytes", 500 * 1024 /* 500 KB */),
        parameters.getInt("min_chunk_size_bytes", 10 * 1024 /* 10 KB */),
        parameters.getInt("max_chunk_size_bytes", 2 * 1024 * 1024 /* 2 MB */),
        parameters.getInt("num_concurrent_uploads", 2),
        parameters.getUsageNotice(),
        parameters.getInt("max_num_chunks_fail_pct", 200),
        parameters.getInt("max_upload_fail_bytes_pct", 100));
  }
}

package com.facebook.orca.threadview.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of the user's group in the cancel-video-upload experiment.
 */
@Immutable
public class ThreadViewCancelVideoUploadQuickExperiment$Config {
  private final QuickExperimentParameters parameters;

  ThreadViewCancelVideoUploadQuickExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }
}

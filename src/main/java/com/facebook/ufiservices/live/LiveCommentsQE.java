/*
 * Turns a group's parameters into a config with one flag, read from the key "enabled". The
 * experiment itself holds no state.
 */
package com.facebook.ufiservices.live;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The "android_live_comments" experiment; off unless its group turns it on.
 */
public class LiveCommentsQE implements QuickExperiment<LiveCommentsQE$Config> {
  /**
   * Having no state, any two instances behave the same.
   */
  @Inject
  public LiveCommentsQE() {
  }

  @Override
  public LiveCommentsQE$Config getConfig(QuickExperimentParameters parameters) {
    return new LiveCommentsQE$Config(parameters.getBoolean("enabled", false));
  }
}

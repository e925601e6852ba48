package com.facebook.push.c2dm.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of the android_push_token_refresh experiment for this user.
 */
@Immutable
public class GcmTokenRefreshConfig {
  private final QuickExperimentParameters parameters;

  public GcmTokenRefreshConfig(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }
}

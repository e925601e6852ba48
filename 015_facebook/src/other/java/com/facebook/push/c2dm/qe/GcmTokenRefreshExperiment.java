/*
 * Quick experiment for GCM token refresh whose config is simply a GcmTokenRefreshConfig wrapped
 * around the given parameters; getConfig delegates to buildConfig, which keeps no state, so one
 * singleton serves every call.
 */
package com.facebook.push.c2dm.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GcmTokenRefreshExperiment implements QuickExperiment<GcmTokenRefreshConfig> {
  @Override
  public GcmTokenRefreshConfig getConfig(QuickExperimentParameters params) {
    return buildConfig(params);
  }

  @Inject
  public GcmTokenRefreshExperiment() {
  }

  public GcmTokenRefreshConfig buildConfig(QuickExperimentParameters quickExperimentParameters) {
    return new GcmTokenRefreshConfig(quickExperimentParameters);
  }
}

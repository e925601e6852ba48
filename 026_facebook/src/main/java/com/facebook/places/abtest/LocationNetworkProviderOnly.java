/*
 * Reads the "network_provider_only" boolean from experiment parameters into a
 * LocationNetworkProviderOnly$Config; getConfig forwards to buildConfig, so both give the same
 * value.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationNetworkProviderOnly implements QuickExperiment<LocationNetworkProviderOnly$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's Config unchanged.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public LocationNetworkProviderOnly() {
  }

  public LocationNetworkProviderOnly$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new LocationNetworkProviderOnly$Config(quickExperimentParameters.getBoolean("network_provider_only", false));
  }
}

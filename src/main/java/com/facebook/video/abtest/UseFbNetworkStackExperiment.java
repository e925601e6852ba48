/*
 * Maps the experiment parameters to a config holding the boolean "use_fb_network_stack".
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Whether the local video server fetches videos through the app's own network stack.
 */
public class UseFbNetworkStackExperiment
    implements QuickExperiment<UseFbNetworkStackExperiment$Config> {

  /**
   * A new instance on every call; the injector is not used.
   */
  public static UseFbNetworkStackExperiment getInstance(InjectorLike injector) {
    return new UseFbNetworkStackExperiment();
  }

  @Inject
  public UseFbNetworkStackExperiment() {
  }

  @Override
  public UseFbNetworkStackExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // False is the default when the parameters lack the key.
    return new UseFbNetworkStackExperiment$Config(
        parameters.getBoolean("use_fb_network_stack", false));
  }
}

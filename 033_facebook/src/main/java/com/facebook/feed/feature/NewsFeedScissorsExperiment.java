/*
 * Maps experiment parameters to a Config whose clearsOnDataChanged comes from the
 * clears_on_data_changed boolean, which is false when the key is absent. loadConfig delegates to
 * getConfig, and getInstance builds a new instance per call.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NewsFeedScissorsExperiment implements QuickExperiment<NewsFeedScissorsExperiment$Config> {

  private static NewsFeedScissorsExperiment create(InjectorLike injector) {
    return new NewsFeedScissorsExperiment();
  }

  public Object loadConfig(QuickExperimentParameters parameters) {
    return getConfig(parameters);
  }

  @Inject
  public NewsFeedScissorsExperiment() {
  }

  public static NewsFeedScissorsExperiment getInstance(InjectorLike injector) {
    return create(injector);
  }

  public NewsFeedScissorsExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // No null check is made, so parameters must be non-null.
    return new NewsFeedScissorsExperiment$Config(parameters.getBoolean("clears_on_data_changed", false));
  }
}

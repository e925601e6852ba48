/*
 * Turns experiment parameters into a Config holding the stock_recycler_enabled flag, which is
 * false when the key is absent. loadConfig is the untyped entry point and delegates to getConfig.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class FeedRecyclerExperiment implements QuickExperiment<FeedRecyclerExperiment$Config> {

  private static FeedRecyclerExperiment create(InjectorLike injector) {
    return new FeedRecyclerExperiment();
  }

  public Object loadConfig(QuickExperimentParameters parameters) {
    return getConfig(parameters);
  }

  @Inject
  public FeedRecyclerExperiment() {
  }

  /**
   * Builds a new instance per call; the injector goes unused.
   */
  public static FeedRecyclerExperiment getInstance(InjectorLike injector) {
    return create(injector);
  }

  public FeedRecyclerExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // There is no null branch here, so parameters must be non-null.
    return new FeedRecyclerExperiment$Config(parameters.getBoolean("stock_recycler_enabled", false));
  }
}

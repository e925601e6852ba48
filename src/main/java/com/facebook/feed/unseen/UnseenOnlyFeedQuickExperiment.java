package com.facebook.feed.unseen;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Parses the config of the unseen-only feed experiment (registered as "android_unseen_only_feed"):
 * whether the feed refreshes with unseen stories only, how often, and how many stories each of
 * its three fetches may bring. Off unless the experiment turns it on; a number the experiment
 * does not give is 0.
 */
public class UnseenOnlyFeedQuickExperiment
    implements QuickExperiment<UnseenOnlyFeedQuickExperiment$Config> {

  public static UnseenOnlyFeedQuickExperiment getInstance(InjectorLike injector) {
    return new UnseenOnlyFeedQuickExperiment();
  }

  @Inject
  public UnseenOnlyFeedQuickExperiment() {
  }

  @Override
  public UnseenOnlyFeedQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    return new UnseenOnlyFeedQuickExperiment$Config(
        params.getBoolean("enabled", false),
        params.getInt("min_interval", 0),
        params.getInt("primary_limit", 0),
        params.getInt("secondary_limit", 0),
        params.getInt("tertiary_limit", 0));
  }
}

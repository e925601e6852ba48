package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Parses the feed refresh config: whether the feed refreshes or prefetches by itself, and on
 * which connection qualities. Everything is off unless the experiment turns it on.
 */
public class FeedRefreshExperiment implements QuickExperiment<FeedRefreshExperiment$Config> {

  public static FeedRefreshExperiment getInstance(InjectorLike injector) {
    return new FeedRefreshExperiment();
  }

  @Inject
  public FeedRefreshExperiment() {
  }

  @Override
  public FeedRefreshExperiment$Config getConfig(QuickExperimentParameters params) {
    // The connection qualities come as a comma separated list of their names.
    ImmutableSet<String> connectionTypes = ImmutableSet.copyOf(
        Splitter.on(',').trimResults().omitEmptyStrings()
            .split(params.getString("connection_types", "")));
    return new FeedRefreshExperiment$Config(
        params.getBoolean("refresh_enabled", false),
        params.getBoolean("prefetch_enabled", false),
        connectionTypes);
  }
}

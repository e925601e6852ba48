package com.facebook.feed.viewstate;

import com.google.common.collect.ImmutableSet;

/**
 * The feed refresh experiment's settings.
 */
public class FeedRefreshExperiment$Config {
  public final boolean refreshEnabled;
  public final boolean prefetchEnabled;
  /** The names of the connection qualities on which refresh and prefetch may run. */
  public final ImmutableSet<String> connectionTypes;

  public FeedRefreshExperiment$Config(
      boolean refreshEnabled, boolean prefetchEnabled, ImmutableSet<String> connectionTypes) {
    this.refreshEnabled = refreshEnabled;
    this.prefetchEnabled = prefetchEnabled;
    this.connectionTypes = connectionTypes;
  }
}

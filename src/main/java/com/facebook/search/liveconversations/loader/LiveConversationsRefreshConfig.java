package com.facebook.search.liveconversations.loader;

/**
 * How a live conversations list refreshes: the wait before the first look for new stories, the
 * wait between looks, the wait between showing two new stories, how many stories a fetch asks
 * for, and how many shown story ids a fetch excludes at most. Times are in milliseconds.
 */
public class LiveConversationsRefreshConfig {
  public final int initialIntervalMs;
  public final int fetchIntervalMs;
  public final int renderIntervalMs;
  public final int numResults;
  public final int maxExcludeIdQueueLength;

  public LiveConversationsRefreshConfig(
      int initialIntervalMs,
      int fetchIntervalMs,
      int renderIntervalMs,
      int numResults,
      int maxExcludeIdQueueLength) {
    this.initialIntervalMs = initialIntervalMs;
    this.fetchIntervalMs = fetchIntervalMs;
    this.renderIntervalMs = renderIntervalMs;
    this.numResults = numResults;
    this.maxExcludeIdQueueLength = maxExcludeIdQueueLength;
  }
}

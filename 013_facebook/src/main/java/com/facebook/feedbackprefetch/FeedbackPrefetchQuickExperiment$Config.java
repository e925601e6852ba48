/*
 * Holds one immutable set of feedback-prefetch settings: thirteen public final fields, each set
 * once by the constructor and never changed afterwards. defaultConfig supplies a fixed baseline
 * for callers that have no experiment values to use.
 */
package com.facebook.feedbackprefetch;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FeedbackPrefetchQuickExperiment$Config {
  public final int prefetchCategory;
  public final int storyBatchSize;
  public final int commentPrefetchLimit;
  public final long stalenessThreshold;
  public final int viewportBufferSize;
  public final int storiesToFetchOnLoad;
  public final boolean duringUserInteraction;
  public final boolean prefetchPages;
  public final long freshnessThreshold;
  public final boolean prefetchHighLikelihoodOnly;
  public final long relativeFreshness;
  public final boolean prefetchToDb;
  // When this is enabled, data is prefetched but not shown.
  public final boolean notShowPrefetchedData;

  /**
   * Arguments are positional and several neighbours share a type, so swapping two ints or two
   * longs still compiles. The argument named category lands in prefetchCategory.
   */
  public FeedbackPrefetchQuickExperiment$Config(
      int category,
      int storyBatchSize,
      int commentPrefetchLimit,
      long stalenessThreshold,
      int viewportBufferSize,
      int storiesToFetchOnLoad,
      boolean duringUserInteraction,
      boolean prefetchPages,
      long freshnessThreshold,
      boolean prefetchHighLikelihoodOnly,
      long relativeFreshness,
      boolean prefetchToDb,
      boolean notShowPrefetchedData) {
    this.prefetchCategory = category;
    this.storyBatchSize = storyBatchSize;
    this.commentPrefetchLimit = commentPrefetchLimit;
    this.stalenessThreshold = stalenessThreshold;
    this.viewportBufferSize = viewportBufferSize;
    this.storiesToFetchOnLoad = storiesToFetchOnLoad;
    this.duringUserInteraction = duringUserInteraction;
    this.prefetchPages = prefetchPages;
    this.freshnessThreshold = freshnessThreshold;
    this.prefetchHighLikelihoodOnly = prefetchHighLikelihoodOnly;
    this.relativeFreshness = relativeFreshness;
    this.prefetchToDb = prefetchToDb;
    this.notShowPrefetchedData = notShowPrefetchedData;
  }

  public static FeedbackPrefetchQuickExperiment$Config defaultConfig() {
    // These values match the fallbacks in FeedbackPrefetchQuickExperiment.createConfig; the
    // staleness argument is 2 * 60 * 1000 = 120000 ms, the same as TimeUnit.MINUTES.toMillis(2).
    return new FeedbackPrefetchQuickExperiment$Config(0, Integer.MAX_VALUE, 10, 2 * 60 * 1000, 5, 10, false, true, 0L, false, -1L, false, false);
  }
}

/*
 * Holds the ten tuning values of the feedback-prefetch experiment as public final fields, set once
 * in the constructor; getDefault() supplies a fixed fallback set.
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

  /**
   * Arguments are positional and several neighbours share a type, so swapped ints, longs or
   * booleans still compile; pass them in field order.
   */
  public FeedbackPrefetchQuickExperiment$Config(int prefetchCategory, int storyBatchSize, int commentPrefetchLimit,
      long stalenessThreshold, int viewportBufferSize, int storiesToFetchOnLoad,
      boolean duringUserInteraction, boolean prefetchPages, long freshnessThreshold,
      boolean prefetchHighLikelihoodOnly) {
    this.prefetchCategory = prefetchCategory;
    this.storyBatchSize = storyBatchSize;
    this.commentPrefetchLimit = commentPrefetchLimit;
    this.stalenessThreshold = stalenessThreshold;
    this.viewportBufferSize = viewportBufferSize;
    this.storiesToFetchOnLoad = storiesToFetchOnLoad;
    this.duringUserInteraction = duringUserInteraction;
    this.prefetchPages = prefetchPages;
    this.freshnessThreshold = freshnessThreshold;
    this.prefetchHighLikelihoodOnly = prefetchHighLikelihoodOnly;
  }

  public static FeedbackPrefetchQuickExperiment$Config getDefault()
  {
    // 120 * 1000 is computed as the int 120000 and widened to the long stalenessThreshold;
    // storyBatchSize defaults to Integer.MAX_VALUE.
    return new FeedbackPrefetchQuickExperiment$Config(0, Integer.MAX_VALUE, 10, 120 * 1000, 5, 10, false, true, 0, false);
  }
}

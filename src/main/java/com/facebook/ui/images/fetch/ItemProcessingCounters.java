package com.facebook.ui.images.fetch;

import com.facebook.analytics.AnalyticCounters;

/**
 * Counts the items of one kind of processing (such as webp transcoding) in AnalyticCounters,
 * under names that start with the given prefix.
 */
public class ItemProcessingCounters {
  private final AnalyticCounters analyticCounters;
  private final String prefix;

  public ItemProcessingCounters(AnalyticCounters analyticCounters, String prefix) {
    this.analyticCounters = analyticCounters;
    this.prefix = prefix;
  }
}

package com.facebook.feed.data.qe;

import javax.annotation.concurrent.Immutable;

/**
 * How many stories prefill the memory cache.
 */
@Immutable
public class FeedPrefillMemoryCacheExperiment$Config {
  public final int count;

  FeedPrefillMemoryCacheExperiment$Config(int count) {
    this.count = count;
  }
}

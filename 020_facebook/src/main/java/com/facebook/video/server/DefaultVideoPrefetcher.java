/*
 * Prefetches from the network by building, for each URL the base class hands over, a
 * NetworkRangeReader wrapped as a RangeWriter. Queueing, pausing and cache writes are all done by
 * DefaultVideoPrefetcherBase, which calls createRangeWriter once per URI.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.VideoPrefetchExperiment$Config;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.net.URL;

import javax.inject.Provider;

/**
 * Prefetcher that uses NetworkRangeReader to prefetch from network.
 */
public class DefaultVideoPrefetcher extends DefaultVideoPrefetcherBase {

  private final FbErrorReporter errorReporter;

  public DefaultVideoPrefetcher(
      PartialFileCache<VideoCacheKey> cache,
      ListeningExecutorService executor,
      FbErrorReporter errorReporter,
      DeviceConditionHelper deviceConditionHelper,
      Provider<VideoPrefetchExperiment$Config> prefetchExperimentConfigProvider) {
    super(cache, executor, errorReporter, deviceConditionHelper, prefetchExperimentConfigProvider);
    this.errorReporter = errorReporter;
  }

  @Override
  protected RangeWriter createRangeWriter(URL url) {
    // Each call builds a fresh reader for that URL and gives it the same error reporter.
    NetworkRangeReader rangeReader = new NetworkRangeReader(url, errorReporter);
    return new RangeReaderWrappingRangeWriter(rangeReader);
  }
}

/*
 * Concrete prefetcher that fills the base class's hook for fetching video bytes. Each URL gets a
 * NetworkRangeReader adapted to the RangeWriter interface, while queueing, pausing and cache
 * writes stay in DefaultVideoPrefetcherBase.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.VideoPrefetchExperiment$Config;

import java.net.URL;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public class DefaultVideoPrefetcher extends DefaultVideoPrefetcherBase {
    private final FbErrorReporter errorReporter2;

    public DefaultVideoPrefetcher(PartialFileCache<VideoCacheKey> videoCache, ExecutorService executor, FbErrorReporter errorReporter, DeviceConditionHelper conditionHelper, Provider<VideoPrefetchExperiment$Config> configProvider) {
        super(videoCache, executor, errorReporter, conditionHelper, configProvider);
        this.errorReporter2 = errorReporter;
    }

    /**
     * Called once per URI by the prefetch runnable, so each video gets its own reader. The reader
     * receives the same error reporter that the base class was given.
     */
    @Override
    protected RangeWriter createRangeWriter(URL url) {
        NetworkRangeReader source = new NetworkRangeReader(url, this.errorReporter2);
        return new RangeReaderWrappingRangeWriter(source);
    }
}

/*
 * Injector provider for FbFullScreenVideoPlayer. It looks up the monotonic clock, video logging
 * utilities, performance logger and error reporter, and passes them to setServices in that order.
 */
package com.facebook.video.player;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.server.VideoPerformanceLogger;

public final class FbFullScreenVideoPlayerAutoProvider extends AbstractComponentProvider<FbFullScreenVideoPlayer> {
    @Override
    public void injectComponent(FbFullScreenVideoPlayer instance) {
        instance.setServices(
                (MonotonicClock) getInstance(MonotonicClock.class),
                (VideoLoggingUtils) getInstance(VideoLoggingUtils.class),
                (VideoPerformanceLogger) getInstance(VideoPerformanceLogger.class),
                (FbErrorReporter) getInstance(FbErrorReporter.class)
        );
    }

    /**
     * The provider has no fields, so any two instances count as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FbFullScreenVideoPlayerAutoProvider;
    }
}

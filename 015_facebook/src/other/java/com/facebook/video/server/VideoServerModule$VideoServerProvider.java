/*
 * Injection provider that builds a new VideoServer on each create(). It first makes a logger from
 * a monotonic clock, the network manager and the performance logger. It then passes the server the
 * video-annotated partial-file cache, the default listening executor, the error reporter, a
 * provider for the cache experiment type and that logger.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.VideoCacheExperiment$Type;
import com.facebook.video.abtest.VideoCacheType;
import com.google.common.util.concurrent.ListeningExecutorService;

class VideoServerModule$VideoServerProvider extends AbstractProvider<VideoServer> {
    final VideoServerModule module;

    VideoServerModule$VideoServerProvider(VideoServerModule videoServerModule) {
        this.module = videoServerModule;
    }

    @Override
    public VideoServer get() {
        return create();
    }

    public VideoServer create() {
        VideoServerLogger videoServerLogger = new VideoServerLogger((MonotonicClock) getInstance(MonotonicClock.class), (FbNetworkManager) getInstance(FbNetworkManager.class), (VideoPerformanceLogger) getInstance(VideoPerformanceLogger.class));
        // The experiment type is passed as a provider rather than a value, so the server can
        // resolve it when needed instead of at construction.
        return new VideoServer((PartialFileCache) getInstanceWithAnnotation(PartialFileCache.class, VideoCache.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), (FbErrorReporter) getInstance(FbErrorReporter.class), getProviderWithAnnotation(VideoCacheExperiment$Type.class, VideoCacheType.class), videoServerLogger);
    }
}

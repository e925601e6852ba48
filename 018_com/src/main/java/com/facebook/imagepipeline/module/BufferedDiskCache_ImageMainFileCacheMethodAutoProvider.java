/*
 * Supplies the main image BufferedDiskCache by resolving seven dependencies and passing them to
 * ImagePipelineModule.provideImageMainBufferedDiskCache: a SwitchingFileCache, a native pooled
 * byte buffer factory, pooled byte streams, the image cache request executor, a staging area, the
 * default stats tracker and a queue-time tracking callable factory. The instance path resolves
 * these through the provider itself, and the static path resolves them through a given injector.
 * Nothing is stored here, so each call invokes the module method again.
 */
package com.facebook.imagepipeline.module;

import com.facebook.common.executors.ListeningPrioritizedExecutorService;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteStreams;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.SwitchingFileCache;

public final class BufferedDiskCache_ImageMainFileCacheMethodAutoProvider extends AbstractProvider<BufferedDiskCache> {
	@Override
	public Object provide() {
		// Injector entry point; it delegates to the instance overload, which uses this provider
		// for lookups.
		return createBufferedDiskCache();
	}

	private static BufferedDiskCache createBufferedDiskCache(InjectorLike injectorLike) {
		// The casts narrow each getInstance result to the parameter type that the module method
		// declares.
		return ImagePipelineModule.provideImageMainBufferedDiskCache((FileCache) SwitchingFileCache.getInstance(injectorLike), (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(injectorLike),
				PooledByteStreams.getInstance(injectorLike), ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(
						injectorLike), StagingArea.getInstance(injectorLike), (ImageCacheStatsTracker) DefaultImageCacheStatsTracker.getInstance(injectorLike),
				QueueTimeTrackingCallableFactory.getInstance(injectorLike));
	}

	/**
	 * Passes this provider wherever an injector is expected, so every dependency comes from the
	 * provider's own injector.
	 */
	public BufferedDiskCache createBufferedDiskCache() {
		return ImagePipelineModule.provideImageMainBufferedDiskCache((FileCache) SwitchingFileCache.getInstance(this), (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(this), PooledByteStreams.getInstance(this),
				ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider.getInstance(this),
				StagingArea.getInstance(this), (ImageCacheStatsTracker) DefaultImageCacheStatsTracker.getInstance(this), QueueTimeTrackingCallableFactory.getInstance(this));
	}

	/**
	 * Static entry point for callers that hold an injector; it builds a new cache on every call.
	 */
	public static BufferedDiskCache getBufferedDiskCache(InjectorLike injectorLike) {
		return createBufferedDiskCache(injectorLike);
	}
}

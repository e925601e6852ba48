/*
 * Forwards memory cache tracker events to a DefaultImageCacheStatsTracker, turning each hit, miss
 * and put into the matching bitmap-cache call.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.MemoryCacheTracker;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;

final class BitmapMemoryCacheProvider$1 implements MemoryCacheTracker {
	/**
	 * Supplied once through the constructor and used by all three callbacks.
	 */
	final DefaultImageCacheStatsTracker statsTracker;

	BitmapMemoryCacheProvider$1(DefaultImageCacheStatsTracker defaultImageCacheStatsTracker) {
		this.statsTracker = defaultImageCacheStatsTracker;
	}

	@Override
	public void onCacheHit() {
		this.statsTracker.onBitmapCacheHit();
	}

	@Override
	public void onCacheMiss() {
		this.statsTracker.onBitmapCacheMiss();
	}

	@Override
	public void onCachePut() {
		this.statsTracker.onBitmapCachePut();
	}

}

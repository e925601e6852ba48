/*
 * Observer that makes the prefetching controller drop its cached config whenever the experiment
 * memory cache is invalidated or refreshed, so the next read of current values loads the config
 * again.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;

class ImagePrefetchingController$1 implements QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver {
    final ImagePrefetchingController controller;

    ImagePrefetchingController$1(ImagePrefetchingController imagePrefetchingController) {
        this.controller = imagePrefetchingController;
    }

    public final void onCacheInvalidated() {
        this.controller.clearConfig();
    }

    public final void onCacheRefreshed() {
        this.controller.clearConfig();
    }
}

/*
 * Prefetcher handed out by DefaultImagePrefetcherFactory; each call to createViewportListener
 * records the given row and returns a new BaseViewportEventListener.
 */
package com.facebook.feed.rows.prefetch;

import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.common.viewport.ViewportEventListener;
import com.facebook.feed.rows.core.RowIdentifier;
import com.google.common.collect.Maps;

import java.util.Map;

class DefaultImagePrefetcherFactory$DefaultImagePrefetcher implements ImagePrefetcher {
    private RowIdentifier rowIdentifier;
    private final Map seenUrls = Maps.newHashMap();

    public DefaultImagePrefetcherFactory$DefaultImagePrefetcher() {
    }

    @Override
    public final ViewportEventListener createViewportListener(RowIdentifier rowIdentifier) {
        // Each call replaces the previously stored row identifier.
        this.rowIdentifier = rowIdentifier;
        return new BaseViewportEventListener();
    }
}

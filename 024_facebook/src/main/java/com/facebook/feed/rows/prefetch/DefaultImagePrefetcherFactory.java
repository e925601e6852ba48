/*
 * getInstance builds a new factory on every call rather than caching one, and createPrefetcher
 * returns a new DefaultImagePrefetcher each time.
 */
package com.facebook.feed.rows.prefetch;

import javax.inject.Inject;

public class DefaultImagePrefetcherFactory {
    private static DefaultImagePrefetcherFactory newInstance() {
        return new DefaultImagePrefetcherFactory();
    }

    @Inject
    public DefaultImagePrefetcherFactory() {
    }

    public static DefaultImagePrefetcherFactory getInstance() {
        return newInstance();
    }

    public static ImagePrefetcher createPrefetcher() {
        return new DefaultImagePrefetcherFactory$DefaultImagePrefetcher();
    }
}

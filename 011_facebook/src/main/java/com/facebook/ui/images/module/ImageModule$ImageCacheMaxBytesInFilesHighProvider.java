/*
 * Supplies the upper byte limit that the internal image file cache and the thumbnail file cache
 * pass as the third DiskStorageCache$Params argument, next to the lower limit from
 * ImageModule.cacheSizeBytesProvider.
 */
package com.facebook.ui.images.module;

import javax.inject.Provider;

public class ImageModule$ImageCacheMaxBytesInFilesHighProvider implements Provider<Long> {
    private final Provider<Boolean> isLargeImageCacheEnabledProvider;

    @Override
    public Long get() {
        return getMaxBytes();
    }

    public ImageModule$ImageCacheMaxBytesInFilesHighProvider(Provider<Boolean> isLargeImageCacheEnabledProvider) {
        this.isLargeImageCacheEnabledProvider = isLargeImageCacheEnabledProvider;
    }

    // The high limit is 60 MB whether or not the large cache is enabled.
    public Long getMaxBytes() {
        // The flag provider is still called on every get, so it must return a non-null Boolean or
        // booleanValue() throws NullPointerException.
        if (this.isLargeImageCacheEnabledProvider.get().booleanValue()) {
        }
        return 62914560L;
    }
}

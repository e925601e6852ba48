/*
 * Picks an upper byte limit for the image file cache from two runtime flags, which are read again
 * on every get().
 */
package com.facebook.ui.images.cache;

import javax.inject.Provider;

public class ImageCacheModule$ImageCacheMaxBytesInFilesHighProvider implements Provider<Long>
{
    private final Provider<Boolean> dataUsageReductionEnabled;
    private final Provider<Boolean> largeCacheEnabled;

    public ImageCacheModule$ImageCacheMaxBytesInFilesHighProvider(Provider<Boolean> largeCacheEnabled, Provider<Boolean> dataUsageReductionEnabled)
    {
        this.largeCacheEnabled = largeCacheEnabled;
        this.dataUsageReductionEnabled = dataUsageReductionEnabled;
    }

    @Override
    public Long get()
    {
        // With large cache on, the result is 62914560 and the second flag is never read; otherwise
        // the second flag true gives 31457280 and false gives 62914560.
        return largeCacheEnabled.get() ? 62914560L : dataUsageReductionEnabled.get() ? 31457280L : 62914560L;
    }
}

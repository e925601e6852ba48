package com.facebook.ui.images.cache;

import javax.inject.Provider;

/**
 * A {@link Provider Provider&lt;Long&gt;} that computes the max number of bytes to allow for image
 * storage, dependent upon whether the large image cache is enabled. Note that the return
 * boolean is not known until runtime.
 */
final class ComputeMaxBytesProvider implements Provider<Long> {

    /**
     * The flag is queried on every get() and never cached, so the returned limit tracks the flag
     * at call time.
     */
    private final Provider<Boolean> largeImageCacheEnabled;

    public ComputeMaxBytesProvider(final Provider<Boolean> largeImageCacheEnabled) {
      this.largeImageCacheEnabled = largeImageCacheEnabled;
    }

    @Override
    public Long get() {
      // true gives 31_457_280 (30 MiB); false gives 15_728_640 (15 MiB).
      return largeImageCacheEnabled.get() ?
          ImageCacheModule.MAX_DISK_CACHE_BYTES_LARGE :
          ImageCacheModule.MAX_DISK_CACHE_BYTES;
    }
}

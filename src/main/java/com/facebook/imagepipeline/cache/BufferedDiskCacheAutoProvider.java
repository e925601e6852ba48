/*
 * Supplies the injector's BufferedDiskCache by delegating to the image module's main-file-cache
 * factory method, handing it this provider.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.module.BufferedDiskCache_ImageMainFileCacheMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class BufferedDiskCacheAutoProvider extends AbstractProvider<BufferedDiskCache> {
  @Override
  public BufferedDiskCache get() {
    return BufferedDiskCache_ImageMainFileCacheMethodAutoProvider.getBufferedDiskCache(this);
  }
}

/*
 * Returns the data module's photo set cache size through both the instance path (get) and the
 * static path (getCacheSize); PhotoSetCache reads it through getCacheSize as its LRU capacity.
 */
package com.facebook.photos.data;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Integer_PhotoSetCacheSizeMethodAutoProvider extends AbstractProvider<Integer> {
  @Override
  public Integer get() {
    return provideCacheSize();
  }

  private static Integer buildCacheSize(InjectorLike injector) {
    return PhotosDataModule.providePhotoSetCacheSize();
  }

  public Integer provideCacheSize() {
    return PhotosDataModule.providePhotoSetCacheSize();
  }

  /**
   * The value comes from the module alone, whatever injector is passed.
   */
  public static Integer getCacheSize(InjectorLike injector) {
    return buildCacheSize(injector);
  }
}

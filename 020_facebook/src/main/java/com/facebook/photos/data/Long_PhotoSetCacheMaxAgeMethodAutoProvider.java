/*
 * Returns the data module's photo set cache age limit, read in milliseconds by PhotoSetCache,
 * through both the instance path (get) and the static getMaxAge path.
 */
package com.facebook.photos.data;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Long_PhotoSetCacheMaxAgeMethodAutoProvider extends AbstractProvider<Long> {
  @Override
  public Long get() {
    return provideMaxAge();
  }

  private static Long buildMaxAge(InjectorLike injector) {
    return PhotosDataModule.providePhotoSetCacheMaxAge();
  }

  public Long provideMaxAge() {
    return PhotosDataModule.providePhotoSetCacheMaxAge();
  }

  /**
   * The value comes from the module alone, whatever injector is passed.
   */
  public static Long getMaxAge(InjectorLike injector) {
    return buildMaxAge(injector);
  }
}

/*
 * Builds a new MediaPickerBitmapCache on every get(); its constructor takes no injected arguments.
 */
package com.facebook.photos.cache;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link MediaPickerBitmapCache}
 */
public final class MediaPickerBitmapCacheAutoProvider extends AbstractProvider<MediaPickerBitmapCache> {
  @Override
  public MediaPickerBitmapCache get() {
    return new MediaPickerBitmapCache();
  }
}

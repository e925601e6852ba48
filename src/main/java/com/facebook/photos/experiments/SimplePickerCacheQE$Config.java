package com.facebook.photos.experiments;

import javax.annotation.concurrent.Immutable;

/**
 * Config of {@link SimplePickerCacheQE}: whether the simple picker skips the disk cache check
 * for photos that are new since it last looked.
 */
@Immutable
public class SimplePickerCacheQE$Config {
  public final boolean skipDiskCacheCheckForNewPhotos;

  public SimplePickerCacheQE$Config(boolean skipDiskCacheCheckForNewPhotos) {
    this.skipDiskCacheCheckForNewPhotos = skipDiskCacheCheckForNewPhotos;
  }
}

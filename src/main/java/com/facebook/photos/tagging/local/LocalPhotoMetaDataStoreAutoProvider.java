package com.facebook.photos.tagging.local;

import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.photos.PhotosContract;

/**
 * Supplies LocalPhotoMetaDataStore with the PhotosContract and MonotonicClock obtained from the injector.
 */
public final class LocalPhotoMetaDataStoreAutoProvider extends AbstractProvider<LocalPhotoMetaDataStore> {
  @Override
  public LocalPhotoMetaDataStore get() {
    return new LocalPhotoMetaDataStore(
        getInstance(PhotosContract.class),
        getInstance(MonotonicClock.class));
  }
}

/*
 * Constructs the store from two injector lookups.
 */
package com.facebook.photos.tagging.local;

import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.photos.PhotosContract;

/**
 * Supplies RemovedPrefilledTagsDataStore with the PhotosContract and MonotonicClock obtained from the injector.
 */
public final class RemovedPrefilledTagsDataStoreAutoProvider extends AbstractProvider<RemovedPrefilledTagsDataStore> {
  @Override
  public RemovedPrefilledTagsDataStore get() {
    // Each get() builds a new store; no instance is kept here.
    return new RemovedPrefilledTagsDataStore(
        getInstance(PhotosContract.class),
        getInstance(MonotonicClock.class));
  }
}

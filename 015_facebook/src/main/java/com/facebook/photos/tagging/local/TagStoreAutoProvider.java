package com.facebook.photos.tagging.local;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.photos.PhotosContract;

/**
 * Supplies TagStore with the PhotosContract and Clock obtained from the injector.
 */
public final class TagStoreAutoProvider extends AbstractProvider<TagStore> {
  @Override
  public Object provide() {
    return createTagStore();
  }

  public TagStore createTagStore() {
    return new TagStore(getInstance(PhotosContract.class), getInstance(Clock.class));
  }
}

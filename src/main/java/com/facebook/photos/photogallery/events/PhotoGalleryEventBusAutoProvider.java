/*
 * Hands out a PhotoGalleryEventBus through get(), making a new instance on every call.
 */
package com.facebook.photos.photogallery.events;

import com.facebook.inject.AbstractProvider;

public final class PhotoGalleryEventBusAutoProvider extends AbstractProvider<PhotoGalleryEventBus> {
  @Override
  public PhotoGalleryEventBus get() {
    return new PhotoGalleryEventBus();
  }
}

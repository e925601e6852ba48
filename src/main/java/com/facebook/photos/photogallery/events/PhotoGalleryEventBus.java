package com.facebook.photos.photogallery.events;

import com.facebook.content.event.FbEventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One bus for the gallery's open and close events; bound as a singleton, so every launcher and
 * subscriber share it.
 */
@Singleton
public class PhotoGalleryEventBus extends FbEventBus<PhotoGalleryEventSubscriber, PhotoGalleryEvent> {
  @Inject
  public PhotoGalleryEventBus() {
  }
}

/*
 * Hands out the shared event bus by passing this provider as the injector to
 * MediaUploadEventBus.getInstance.
 */
package com.facebook.photos.upload.event;

import com.facebook.inject.AbstractProvider;

public final class MediaUploadEventBusAutoProvider extends AbstractProvider<MediaUploadEventBus> {
  @Override
  public MediaUploadEventBus get() {
    return MediaUploadEventBus.getInstance(this);
  }
}

/*
 * Builds a new success subscriber on each get(), wiring it to the MediaUploadEventBus and to a
 * Lazy handle for the receiver. This provider serves as the injector for both lookups.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;

public final class MediaUploadActivityReceiver_MediaSuccessBusSubscriberAutoProvider extends AbstractProvider<MediaUploadActivityReceiver$MediaSuccessBusSubscriber> {
  @Override
  public MediaUploadActivityReceiver$MediaSuccessBusSubscriber get() {
    return new MediaUploadActivityReceiver$MediaSuccessBusSubscriber(MediaUploadEventBus.getInstance(this),
        MediaUploadActivityReceiver.getLazy(this));
  }
}

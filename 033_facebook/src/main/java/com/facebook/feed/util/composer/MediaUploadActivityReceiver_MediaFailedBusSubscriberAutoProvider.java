/*
 * Builds a new failure subscriber on each get(), wiring it to the MediaUploadEventBus and to a
 * Lazy handle for the receiver. This provider serves as the injector for both lookups.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;

public final class MediaUploadActivityReceiver_MediaFailedBusSubscriberAutoProvider extends AbstractProvider<MediaUploadActivityReceiver$MediaFailedBusSubscriber> {
  @Override
  public MediaUploadActivityReceiver$MediaFailedBusSubscriber get() {
    return new MediaUploadActivityReceiver$MediaFailedBusSubscriber(MediaUploadEventBus.getInstance(this),
        MediaUploadActivityReceiver.getLazy(this));
  }
}

/*
 * Builds a new progress subscriber on each get(), wiring it to the MediaUploadEventBus and to a
 * Lazy handle for the receiver. This provider serves as the injector for both lookups.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;

public final class MediaUploadActivityReceiver_MediaProgressBusSubscriberAutoProvider extends AbstractProvider<MediaUploadActivityReceiver$MediaProgressBusSubscriber> {
  @Override
  public MediaUploadActivityReceiver$MediaProgressBusSubscriber get() {
    return new MediaUploadActivityReceiver$MediaProgressBusSubscriber(MediaUploadEventBus.getInstance(this),
        MediaUploadActivityReceiver.getLazy(this));
  }
}

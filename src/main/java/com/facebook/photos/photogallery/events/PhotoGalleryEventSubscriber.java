package com.facebook.photos.photogallery.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link PhotoGalleryEvent} from the {@link PhotoGalleryEventBus}.
 */
public abstract class PhotoGalleryEventSubscriber<E extends PhotoGalleryEvent>
    extends FbEventSubscriber<E> {
}

package com.facebook.photos.galleryutil.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link ConsumptionPhotoEvent} from the {@link ConsumptionPhotoEventBus}.
 */
public abstract class ConsumptionPhotoEventSubscriber<E extends ConsumptionPhotoEvent>
    extends FbEventSubscriber<E> {
}

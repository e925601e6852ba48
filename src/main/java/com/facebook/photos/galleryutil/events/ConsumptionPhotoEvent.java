package com.facebook.photos.galleryutil.events;

import com.facebook.content.event.FbEvent;

/**
 * An event about photos being viewed, posted on the {@link ConsumptionPhotoEventBus}.
 */
public abstract class ConsumptionPhotoEvent implements FbEvent {
}

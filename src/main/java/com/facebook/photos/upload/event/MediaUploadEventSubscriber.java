package com.facebook.photos.upload.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link MediaUploadEvent} from the {@link MediaUploadEventBus}.
 */
public abstract class MediaUploadEventSubscriber<E extends MediaUploadEvent>
    extends FbEventSubscriber<E> {
}

package com.facebook.timeline.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link CoverPhotoEditEvent} from the {@link CoverPhotoEditEventBus}.
 */
public abstract class CoverPhotoEditEventSubscriber<T extends CoverPhotoEditEvent>
    extends FbEventSubscriber<T> {
}

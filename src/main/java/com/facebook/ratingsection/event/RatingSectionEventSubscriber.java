package com.facebook.ratingsection.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link RatingSectionEvent} from the {@link RatingSectionEventBus}.
 */
public abstract class RatingSectionEventSubscriber<T extends RatingSectionEvent>
    extends FbEventSubscriber<T> {
}

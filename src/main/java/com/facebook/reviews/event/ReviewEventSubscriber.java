package com.facebook.reviews.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link ReviewEvent} from the {@link ReviewEventBus}.
 */
public abstract class ReviewEventSubscriber<T extends ReviewEvent> extends FbEventSubscriber<T> {
}

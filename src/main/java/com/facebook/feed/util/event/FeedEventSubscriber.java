package com.facebook.feed.util.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link FeedEvent} from the {@link FeedEventBus}.
 */
public abstract class FeedEventSubscriber<E extends FeedEvent> extends FbEventSubscriber<E> {
}

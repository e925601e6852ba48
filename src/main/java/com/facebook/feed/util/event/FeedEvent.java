package com.facebook.feed.util.event;

import com.facebook.content.event.FbEvent;

/**
 * An event posted on the {@link FeedEventBus}.
 */
public abstract class FeedEvent implements FbEvent {
}

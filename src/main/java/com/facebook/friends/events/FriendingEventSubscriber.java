package com.facebook.friends.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link FriendingEvent} from the {@link FriendingEventBus}.
 */
public abstract class FriendingEventSubscriber<T extends FriendingEvent>
    extends FbEventSubscriber<T> {
}

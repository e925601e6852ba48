package com.facebook.friends.events;

import com.facebook.content.event.FbEvent;

/**
 * A change of the viewer's relation to another user, posted on the {@link FriendingEventBus}.
 */
public abstract class FriendingEvent implements FbEvent {
}

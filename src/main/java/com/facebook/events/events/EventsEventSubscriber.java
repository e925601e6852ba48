package com.facebook.events.events;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link EventsEvent} from the {@link EventsEventBus}.
 */
public abstract class EventsEventSubscriber<T extends EventsEvent> extends FbEventSubscriber<T> {
}

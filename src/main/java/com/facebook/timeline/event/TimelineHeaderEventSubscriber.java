package com.facebook.timeline.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link TimelineHeaderEvent} from the {@link TimelineHeaderEventBus}.
 */
public abstract class TimelineHeaderEventSubscriber<T extends TimelineHeaderEvent>
    extends FbEventSubscriber<T> {
}

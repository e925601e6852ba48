package com.facebook.timeline.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Handles one kind of {@link TimelineStoryEvent} from the {@link TimelineStoryEventBus}.
 */
public abstract class TimelineStoryEventSubscriber<T extends TimelineStoryEvent>
    extends FbEventSubscriber<T> {
}

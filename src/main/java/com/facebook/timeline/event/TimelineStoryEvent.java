package com.facebook.timeline.event;

import com.facebook.content.event.FbEvent;

/**
 * An event of a story on the timeline, posted on the {@link TimelineStoryEventBus}.
 */
public abstract class TimelineStoryEvent implements FbEvent {
}

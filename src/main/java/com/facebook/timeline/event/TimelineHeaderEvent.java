package com.facebook.timeline.event;

import com.facebook.content.event.FbEvent;

/**
 * An event of the timeline header (its action bar, friending buttons, cover and profile images),
 * posted on the {@link TimelineHeaderEventBus}.
 */
public abstract class TimelineHeaderEvent implements FbEvent {
}

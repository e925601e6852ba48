package com.facebook.ratingsection.event;

import com.facebook.content.event.FbEvent;

/**
 * An event of the rating section, posted on the {@link RatingSectionEventBus}.
 */
public abstract class RatingSectionEvent implements FbEvent {
}

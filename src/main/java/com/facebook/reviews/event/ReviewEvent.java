package com.facebook.reviews.event;

import com.facebook.content.event.FbEvent;

/**
 * An event posted on the {@link ReviewEventBus}.
 */
public abstract class ReviewEvent implements FbEvent {
}

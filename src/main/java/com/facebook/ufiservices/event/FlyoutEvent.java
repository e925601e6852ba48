package com.facebook.ufiservices.event;

import com.facebook.content.event.FbEvent;

/**
 * An event posted on the {@link FlyoutEventBus}.
 */
public abstract class FlyoutEvent implements FbEvent {
}

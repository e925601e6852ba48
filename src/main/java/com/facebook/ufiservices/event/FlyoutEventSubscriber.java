package com.facebook.ufiservices.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link FlyoutEvent} from the {@link FlyoutEventBus}.
 */
public abstract class FlyoutEventSubscriber<E extends FlyoutEvent> extends FbEventSubscriber<E> {
}

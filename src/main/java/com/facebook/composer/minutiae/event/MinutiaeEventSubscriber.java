package com.facebook.composer.minutiae.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link MinutiaeEvents} from the {@link MinutiaeEventBus}.
 */
public abstract class MinutiaeEventSubscriber<E extends MinutiaeEvents.MinutiaeEvent>
    extends FbEventSubscriber<E> {
}

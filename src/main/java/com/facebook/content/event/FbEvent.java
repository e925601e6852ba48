package com.facebook.content.event;

/**
 * An event posted on an {@link FbEventBus}.
 */
public interface FbEvent {
}

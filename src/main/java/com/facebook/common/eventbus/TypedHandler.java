package com.facebook.common.eventbus;

/**
 * Receives one kind of {@link TypedEvent}; each event kind declares its own handler interface.
 */
public interface TypedHandler {
}

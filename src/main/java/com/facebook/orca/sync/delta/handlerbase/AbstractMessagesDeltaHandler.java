package com.facebook.orca.sync.delta.handlerbase;

/**
 * Base of the messages delta handlers: each one says which threads its delta touches, whether it
 * needs their summaries, writes the delta to the database and applies the result to the caches.
 */
public abstract class AbstractMessagesDeltaHandler implements MessagesDeltaHandler {
}

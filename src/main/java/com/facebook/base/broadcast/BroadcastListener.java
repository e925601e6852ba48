package com.facebook.base.broadcast;

/**
 * Told of each broadcast of an event.
 */
public interface BroadcastListener<T> {
  void onBroadcast(T event);
}

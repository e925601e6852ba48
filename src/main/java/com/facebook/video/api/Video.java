package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEventBus;

/**
 * A video that plays a source of type {@code T}; what happens to it (preparing, starting,
 * pausing, ...) is posted as {@link VideoEvents} on its event bus.
 */
public interface Video<T> {
  TypedEventBus getEventBus();

  /** Pauses playback; a {@code VideoEvents$PausingEvent} is posted first. */
  void pause();
}

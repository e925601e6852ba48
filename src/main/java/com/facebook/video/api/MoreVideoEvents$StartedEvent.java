/*
 * An event posted once playback has started, carrying the position it started at; dispatch passes
 * the event to the handler's handleStarted.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

/**
 * Playback has started at position. dispatch calls handleStarted.
 */
public class MoreVideoEvents$StartedEvent extends TypedEvent<MoreVideoEvents$StartedEvent$Handler> {
  public final int position;

  public MoreVideoEvents$StartedEvent(int position) {
    this.position = position;
  }

  @Override
  public void dispatch(MoreVideoEvents$StartedEvent$Handler handler) {
    handler.handleStarted(this);
  }
}

package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

/**
 * A requested play was cancelled before it started. dispatch calls handleCancelled.
 */
public class MoreVideoEvents$CancelledEvent
    extends TypedEvent<MoreVideoEvents$CancelledEvent$Handler> {

  @Override
  public void dispatch(MoreVideoEvents$CancelledEvent$Handler handler) {
    handler.handleCancelled(this);
  }
}

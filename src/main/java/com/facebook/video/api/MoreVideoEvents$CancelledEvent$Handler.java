/*
 * Receives cancelled-play events; the event's dispatch calls handleCancelled with itself.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface MoreVideoEvents$CancelledEvent$Handler extends TypedHandler {
  void handleCancelled(MoreVideoEvents$CancelledEvent event);
}

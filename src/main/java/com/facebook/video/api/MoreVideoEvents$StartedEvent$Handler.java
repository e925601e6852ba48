/*
 * Receives started-play events; the event's dispatch calls handleStarted with itself.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface MoreVideoEvents$StartedEvent$Handler extends TypedHandler {
  void handleStarted(MoreVideoEvents$StartedEvent event);
}

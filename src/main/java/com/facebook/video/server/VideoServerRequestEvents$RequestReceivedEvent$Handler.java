package com.facebook.video.server;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for RequestReceivedEvent. The event's dispatch passes itself to onRequestReceived.
 */
public interface VideoServerRequestEvents$RequestReceivedEvent$Handler extends TypedHandler {
  void onRequestReceived(VideoServerRequestEvents$RequestReceivedEvent event);
}

package com.facebook.video.server;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for RequestFinishedEvent. The event's dispatch passes itself to onRequestFinished.
 */
public interface VideoServerRequestEvents$RequestFinishedEvent$Handler extends TypedHandler {
  void onRequestFinished(VideoServerRequestEvents$RequestFinishedEvent event);
}

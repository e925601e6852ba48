package com.facebook.video.server;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for FirstByteSentEvent. The event's dispatch passes itself to onFirstByteSent.
 */
public interface VideoServerRequestEvents$FirstByteSentEvent$Handler extends TypedHandler {
  void onFirstByteSent(VideoServerRequestEvents$FirstByteSentEvent event);
}

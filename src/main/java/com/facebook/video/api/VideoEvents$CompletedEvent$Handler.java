package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for CompletedEvent. The event's dispatch passes itself to onCompleted.
 */
public interface VideoEvents$CompletedEvent$Handler extends TypedHandler {
    void onCompleted(VideoEvents$CompletedEvent event);
}

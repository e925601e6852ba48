package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for StartingEvent. The event's dispatch passes itself to onStarting.
 */
public interface VideoEvents$StartingEvent$Handler extends TypedHandler {
    void onStarting(VideoEvents$StartingEvent event);
}

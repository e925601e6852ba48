package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for PausingEvent. The event's dispatch passes itself to onPausing.
 */
public interface VideoEvents$PausingEvent$Handler extends TypedHandler {
    void onPausing(VideoEvents$PausingEvent event);
}

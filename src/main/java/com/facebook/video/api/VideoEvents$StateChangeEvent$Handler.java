package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for StateChangeEvent. The event's dispatch passes itself to onStateChange.
 */
public interface VideoEvents$StateChangeEvent$Handler extends TypedHandler {
    void onStateChange(VideoEvents$StateChangeEvent event);
}

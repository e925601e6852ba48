package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for BufferingUpdatedEvent. The event's dispatch passes itself to onBufferingUpdated.
 */
public interface VideoEvents$BufferingUpdatedEvent$Handler extends TypedHandler {
    void onBufferingUpdated(VideoEvents$BufferingUpdatedEvent event);
}

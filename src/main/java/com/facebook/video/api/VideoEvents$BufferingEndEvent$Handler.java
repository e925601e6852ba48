package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for BufferingEndEvent. The event's dispatch passes itself to onBufferingEnd.
 */
public interface VideoEvents$BufferingEndEvent$Handler extends TypedHandler {
    void onBufferingEnd(VideoEvents$BufferingEndEvent event);
}

package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for BufferingStartEvent. The event's dispatch passes itself to onBufferingStart.
 */
public interface VideoEvents$BufferingStartEvent$Handler extends TypedHandler {
    void onBufferingStart(VideoEvents$BufferingStartEvent event);
}

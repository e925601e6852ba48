package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for ErrorEvent. The event's dispatch passes itself to onError.
 */
public interface VideoEvents$ErrorEvent$Handler extends TypedHandler {
    void onError(VideoEvents$ErrorEvent event);
}

package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

/**
 * Receiver for PreparedEvent. The event's dispatch passes itself to onPrepared.
 */
public interface VideoEvents$PreparedEvent$Handler extends TypedHandler {
    void onPrepared(VideoEvents$PreparedEvent event);
}

/*
 * Callback invoked by PreparingEvent.dispatch; its SourceType must match the event's source type.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface VideoEvents$PreparingEvent$Handler<SourceType> extends TypedHandler {
    void onPreparing(VideoEvents$PreparingEvent<SourceType> videoEvents$PreparingEvent);
}

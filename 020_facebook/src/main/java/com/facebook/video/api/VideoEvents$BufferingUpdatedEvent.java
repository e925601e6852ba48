/*
 * Carries a playback position reported with a buffering update; dispatch passes this same event
 * object to the handler's onBufferingUpdated callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$BufferingUpdatedEvent extends TypedEvent<VideoEvents$BufferingUpdatedEvent$Handler> {
    public final int position;

    public VideoEvents$BufferingUpdatedEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$BufferingUpdatedEvent$Handler handler) {
        handler.onBufferingUpdated(this);
    }
}

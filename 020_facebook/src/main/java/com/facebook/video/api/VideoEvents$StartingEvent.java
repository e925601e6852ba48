/*
 * Carries the playback position for a starting transition; dispatch passes this same event object
 * to the handler's onStarting callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$StartingEvent extends TypedEvent<VideoEvents$StartingEvent$Handler> {
    public final int position;

    public VideoEvents$StartingEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$StartingEvent$Handler handler) {
        handler.onStarting(this);
    }
}

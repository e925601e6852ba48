/*
 * Carries the playback position at pause; dispatch passes this same event object to the handler's
 * onPaused callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$PausedEvent extends TypedEvent<VideoEvents$PausedEvent$Handler> {
    public final int position;

    public VideoEvents$PausedEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$PausedEvent$Handler handler) {
        handler.onPaused(this);
    }
}

/*
 * Carries a playback position for a pausing transition; dispatch passes this same event object to
 * the handler's onPausing callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$PausingEvent extends TypedEvent<VideoEvents$PausingEvent$Handler> {
    public final int position;

    public VideoEvents$PausingEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$PausingEvent$Handler handler) {
        handler.onPausing(this);
    }
}

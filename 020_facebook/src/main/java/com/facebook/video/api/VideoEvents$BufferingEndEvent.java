/*
 * Carries the playback position at which buffering ended; dispatch passes this same event object
 * to the handler's onBufferingEnd callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$BufferingEndEvent extends TypedEvent<VideoEvents$BufferingEndEvent$Handler> {
    public final int position;

    public VideoEvents$BufferingEndEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$BufferingEndEvent$Handler handler) {
        handler.onBufferingEnd(this);
    }
}

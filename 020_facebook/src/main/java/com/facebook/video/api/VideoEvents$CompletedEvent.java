/*
 * Carries the playback position reported at completion; dispatch passes this same event object to
 * the handler's onCompleted callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$CompletedEvent extends TypedEvent<VideoEvents$CompletedEvent$Handler> {
    public final int position;

    public VideoEvents$CompletedEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$CompletedEvent$Handler handler) {
        handler.onCompleted(this);
    }
}

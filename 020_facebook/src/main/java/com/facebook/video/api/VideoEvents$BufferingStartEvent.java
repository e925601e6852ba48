/*
 * Carries the playback position at which buffering started; dispatch passes this same event object
 * to the handler's onBufferingStart callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$BufferingStartEvent extends TypedEvent<VideoEvents$BufferingStartEvent$Handler> {
    public final int position;

    public VideoEvents$BufferingStartEvent(int newPosition) {
        this.position = newPosition;
    }

    @Override
    public void dispatch(VideoEvents$BufferingStartEvent$Handler handler) {
        handler.onBufferingStart(this);
    }
}

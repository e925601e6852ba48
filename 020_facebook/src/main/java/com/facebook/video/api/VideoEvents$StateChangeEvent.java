/*
 * Records a transition between two Video$State values; dispatch hands the event to the handler's
 * onStateChange callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$StateChangeEvent extends TypedEvent<VideoEvents$StateChangeEvent$Handler> {
    public final Video$State newState;
    public final Video$State oldState;

    /**
     * The first argument becomes oldState and the second newState, so callers must pass the
     * previous state first.
     */
    public VideoEvents$StateChangeEvent(Video$State newOldState, Video$State newNewState) {
        this.oldState = newOldState;
        this.newState = newNewState;
    }

    @Override
    public void dispatch(VideoEvents$StateChangeEvent$Handler handler) {
        handler.onStateChange(this);
    }
}

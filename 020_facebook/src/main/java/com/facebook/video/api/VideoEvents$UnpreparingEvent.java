/*
 * Carries no data; dispatch simply passes this event to the handler's onUnpreparing callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$UnpreparingEvent extends TypedEvent<VideoEvents$UnpreparingEvent$Handler> {
    @Override
    public void dispatch(VideoEvents$UnpreparingEvent$Handler handler) {
        handler.onUnpreparing(this);
    }
}

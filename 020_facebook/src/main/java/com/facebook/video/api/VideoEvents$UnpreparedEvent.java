/*
 * Carries no data; dispatch simply passes this event to the handler's onUnprepared callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$UnpreparedEvent extends TypedEvent<VideoEvents$UnpreparedEvent$Handler> {
    @Override
    public void dispatch(VideoEvents$UnpreparedEvent$Handler handler) {
        handler.onUnprepared(this);
    }
}

/*
 * Wraps a Throwable, stored without a null check; dispatch passes this same event object to the
 * handler's onError callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$ErrorEvent extends TypedEvent<VideoEvents$ErrorEvent$Handler> {
    public final Throwable error;

    public VideoEvents$ErrorEvent(Throwable newError) {
        this.error = newError;
    }

    @Override
    public void dispatch(VideoEvents$ErrorEvent$Handler handler) {
        handler.onError(this);
    }
}

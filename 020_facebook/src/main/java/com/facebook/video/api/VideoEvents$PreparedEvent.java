/*
 * Carries a required source object and optional video metadata; dispatch passes this event to the
 * handler's onPrepared callback.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;
import com.google.common.base.Preconditions;

public class VideoEvents$PreparedEvent extends TypedEvent<VideoEvents$PreparedEvent$Handler> {
    public final VideoMetadata metadata;
    public final Object source;

    public VideoEvents$PreparedEvent(Object src, VideoMetadata newMetadata) {
        // checkNotNull throws NullPointerException for a null source, while metadata is stored
        // even when null.
        this.source = Preconditions.checkNotNull(src);
        this.metadata = newMetadata;
    }

    @Override
    public void dispatch(VideoEvents$PreparedEvent$Handler handler) {
        handler.onPrepared(this);
    }
}

/*
 * Carries a source of any type, stored without a null check; dispatch passes the event to a
 * handler of the same SourceType through onPreparing.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedEvent;

public class VideoEvents$PreparingEvent<SourceType> extends TypedEvent<VideoEvents$PreparingEvent$Handler<SourceType>> {
    public final SourceType source;

    public VideoEvents$PreparingEvent(SourceType newSource) {
        this.source = newSource;
    }

    @Override
    public void dispatch(VideoEvents$PreparingEvent$Handler<SourceType> handler) {
        handler.onPreparing(this);
    }
}

/*
 * Event carrying the video position at which play was requested; dispatch hands the event to the
 * handler's handlePlayRequested, which is how the typed bus delivers it.
 */
package com.facebook.video.player;

import com.facebook.common.eventbus.TypedEvent;

class FullScreenVideoPlayer$PlayRequestedEvent extends TypedEvent<FullScreenVideoPlayer$PlayRequestedEvent$Handler> {
    public final int position;

    FullScreenVideoPlayer$PlayRequestedEvent(int position) {
        this.position = position;
    }

    @Override
    public void dispatch(FullScreenVideoPlayer$PlayRequestedEvent$Handler handler) {
        handler.handlePlayRequested(this);
    }
}

/*
 * Callback that a typed event bus invokes when it dispatches a play-request event.
 */
package com.facebook.video.player;

import com.facebook.common.eventbus.TypedHandler;

public interface FullScreenVideoPlayer$PlayRequestedEvent$Handler extends TypedHandler {
    void handlePlayRequested(FullScreenVideoPlayer$PlayRequestedEvent playRequestedEvent);
}

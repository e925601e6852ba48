/*
 * Callback that PausedEvent.dispatch invokes, receiving the event object itself.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface VideoEvents$PausedEvent$Handler extends TypedHandler {
    void onPaused(VideoEvents$PausedEvent videoEvents$PausedEvent);
}

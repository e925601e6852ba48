/*
 * Callback invoked by UnpreparingEvent.dispatch, receiving the same event object.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface VideoEvents$UnpreparingEvent$Handler extends TypedHandler {
    void onUnpreparing(VideoEvents$UnpreparingEvent videoEvents$UnpreparingEvent);
}

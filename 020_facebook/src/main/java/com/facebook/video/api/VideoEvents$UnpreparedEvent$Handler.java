/*
 * Callback invoked by UnpreparedEvent.dispatch, receiving the same event object.
 */
package com.facebook.video.api;

import com.facebook.common.eventbus.TypedHandler;

public interface VideoEvents$UnpreparedEvent$Handler extends TypedHandler {
    void onUnprepared(VideoEvents$UnpreparedEvent videoEvents$UnpreparedEvent);
}

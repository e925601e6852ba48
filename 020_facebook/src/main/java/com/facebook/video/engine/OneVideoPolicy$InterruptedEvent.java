/*
 * Data-free event posted to a video's bus when another registered video starts; dispatch forwards
 * it to onInterrupted.
 */
package com.facebook.video.engine;

import com.facebook.common.eventbus.TypedEvent;

public class OneVideoPolicy$InterruptedEvent extends TypedEvent<OneVideoPolicy$InterruptedEvent$Handler> {
    @Override
    public void dispatch(OneVideoPolicy$InterruptedEvent$Handler handler) {
        handler.onInterrupted(this);
    }
}

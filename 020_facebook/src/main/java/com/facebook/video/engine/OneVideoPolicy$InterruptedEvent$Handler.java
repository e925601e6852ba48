/*
 * Handler type that the event bus calls with an interrupted event.
 */
package com.facebook.video.engine;

import com.facebook.common.eventbus.TypedHandler;

public interface OneVideoPolicy$InterruptedEvent$Handler extends TypedHandler {
    public void onInterrupted(OneVideoPolicy$InterruptedEvent event);
}

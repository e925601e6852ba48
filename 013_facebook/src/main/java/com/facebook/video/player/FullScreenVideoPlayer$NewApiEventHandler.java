/*
 * Listens on a typed event bus for play requests, starts and cancellations. It keeps a flag
 * marking a request whose outcome has not arrived yet and forwards each event to the player's
 * video logger. Call registerListeners before events are expected, and call unregisterListeners
 * with the same bus to remove all three subscriptions; isPlayRequested exposes the flag.
 */
package com.facebook.video.player;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.video.api.MoreVideoEvents$CancelledEvent;
import com.facebook.video.api.MoreVideoEvents$CancelledEvent$Handler;
import com.facebook.video.api.MoreVideoEvents$StartedEvent;
import com.facebook.video.api.MoreVideoEvents$StartedEvent$Handler;

class FullScreenVideoPlayer$NewApiEventHandler implements MoreVideoEvents$CancelledEvent$Handler, MoreVideoEvents$StartedEvent$Handler, FullScreenVideoPlayer$PlayRequestedEvent$Handler {
    final FullScreenVideoPlayer player;
    /**
     * True from a play request until its start or cancellation event.
     */
    private boolean playRequested;

    FullScreenVideoPlayer$NewApiEventHandler(FullScreenVideoPlayer player) {
        this.player = player;
    }

    public boolean isPlayRequested() {
        return this.playRequested;
    }

    /**
     * One handler instance is registered for all three event types, so a single object tracks the
     * whole request lifecycle.
     */
    public void registerListeners(TypedEventBus eventBus) {
        eventBus.register(FullScreenVideoPlayer$PlayRequestedEvent.class, this);
        eventBus.register(MoreVideoEvents$StartedEvent.class, this);
        eventBus.register(MoreVideoEvents$CancelledEvent.class, this);
    }

    public void unregisterListeners(TypedEventBus eventBus) {
        eventBus.unregister(FullScreenVideoPlayer$PlayRequestedEvent.class, this);
        eventBus.unregister(MoreVideoEvents$StartedEvent.class, this);
        eventBus.unregister(MoreVideoEvents$CancelledEvent.class, this);
    }

    /**
     * Each handler logs with eventTriggerType as it is when the event is handled: the value stored
     * by the most recent play request.
     */
    @Override
    public void handlePlayRequested(FullScreenVideoPlayer$PlayRequestedEvent event) {
        this.playRequested = true;
        // The logged position is the one the event carries, which is the video position read when
        // the request was posted.
        this.player.videoLogger.logPlayRequested(this.player.eventTriggerType, event.position);
    }

    @Override
    public void handleStarted(MoreVideoEvents$StartedEvent event) {
        this.playRequested = false;
        this.player.videoLogger.logStarted(this.player.eventTriggerType, event.position);
    }

    @Override
    public void handleCancelled(MoreVideoEvents$CancelledEvent event) {
        // Cancellation clears the flag just as a start does, so isPlayRequested turns false on
        // either outcome; no position is logged here.
        this.playRequested = false;
        this.player.videoLogger.logCancelled(this.player.eventTriggerType);
    }
}

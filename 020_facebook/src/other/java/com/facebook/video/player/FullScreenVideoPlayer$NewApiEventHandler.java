/*
 * Subscribes to video events on a typed event bus to track whether a play request is pending and
 * to log its lifecycle. A play request sets the pending flag and remembers its position. A start
 * or a cancel clears the flag, and a cancel is logged at the remembered position. Buffering start
 * and end events show and hide the player's buffering indicator. register and unregister cover the
 * same five event types and should be paired on the same bus.
 */
package com.facebook.video.player;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.video.api.AsyncVideo$PlayCancelledEvent;
import com.facebook.video.api.AsyncVideo$PlayCancelledEvent$Handler;
import com.facebook.video.api.AsyncVideo$PlayRequestedEvent;
import com.facebook.video.api.AsyncVideo$PlayRequestedEvent$Handler;
import com.facebook.video.api.MoreVideoEvents$StartedEvent;
import com.facebook.video.api.MoreVideoEvents$StartedEvent$Handler;
import com.facebook.video.api.VideoEvents$BufferingEndEvent;
import com.facebook.video.api.VideoEvents$BufferingEndEvent$Handler;
import com.facebook.video.api.VideoEvents$BufferingStartEvent;
import com.facebook.video.api.VideoEvents$BufferingStartEvent$Handler;

class FullScreenVideoPlayer$NewApiEventHandler implements AsyncVideo$PlayCancelledEvent$Handler,
        AsyncVideo$PlayRequestedEvent$Handler, MoreVideoEvents$StartedEvent$Handler,
        VideoEvents$BufferingEndEvent$Handler, VideoEvents$BufferingStartEvent$Handler {
    final FullScreenVideoPlayer player;
    /**
     * True between a play request and its start or cancel; FullScreenVideoPlayer$20 reads it to
     * skip its own unpause log.
     */
    private boolean playRequested;
    /**
     * Position of the latest play request, reused for the cancel log because that event's fields
     * are not read.
     */
    private int requestedPosition;

    FullScreenVideoPlayer$NewApiEventHandler(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    public boolean isPlayRequested() {
        return this.playRequested;
    }

    public void register(TypedEventBus eventBus) {
        eventBus.register(AsyncVideo$PlayRequestedEvent.class, this);
        eventBus.register(AsyncVideo$PlayCancelledEvent.class, this);
        eventBus.register(MoreVideoEvents$StartedEvent.class, this);
        eventBus.register(VideoEvents$BufferingStartEvent.class, this);
        eventBus.register(VideoEvents$BufferingEndEvent.class, this);
    }

    public void unregister(TypedEventBus eventBus) {
        eventBus.unregister(AsyncVideo$PlayRequestedEvent.class, this);
        eventBus.unregister(AsyncVideo$PlayCancelledEvent.class, this);
        eventBus.unregister(MoreVideoEvents$StartedEvent.class, this);
        eventBus.unregister(VideoEvents$BufferingStartEvent.class, this);
        eventBus.unregister(VideoEvents$BufferingEndEvent.class, this);
    }

    @Override
    public void onPlayRequested(AsyncVideo$PlayRequestedEvent event) {
        this.playRequested = true;
        this.requestedPosition = event.position;
        // Logged with the player's current eventTriggerType, which
        // FullScreenVideoPlayer$20.setEventTriggerType keeps up to date.
        this.player.videoLogger.logPlayRequested(this.player.eventTriggerType, event.position);
    }

    @Override
    public void onStarted(MoreVideoEvents$StartedEvent event) {
        this.playRequested = false;
        // A start is logged at the event's own position, not at the position that was requested.
        this.player.videoLogger.logPlayStarted(this.player.eventTriggerType, event.position);
    }

    @Override
    public void onPlayCancelled(AsyncVideo$PlayCancelledEvent event) {
        this.playRequested = false;
        // A second cancel without a new request logs the same stale position again.
        this.player.videoLogger.logPlayCancelled(this.player.eventTriggerType, this.requestedPosition);
    }

    @Override
    public void onBufferingStart(VideoEvents$BufferingStartEvent event) {
        // Buffering events only toggle the indicator; they do not change the pending-play state.
        this.player.showBufferingIndicator();
    }

    @Override
    public void onBufferingEnd(VideoEvents$BufferingEndEvent event) {
        this.player.hideBufferingIndicator();
    }
}

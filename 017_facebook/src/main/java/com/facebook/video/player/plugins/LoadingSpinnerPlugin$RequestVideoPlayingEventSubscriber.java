/*
 * When a play request arrives, sets the owning LoadingSpinnerPlugin's spinner from the controller
 * state: shown if the controller is not yet playing, hidden if it already is.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPRequestPlayingEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class LoadingSpinnerPlugin$RequestVideoPlayingEventSubscriber extends RichVideoPlayerEventSubscriber<RVPRequestPlayingEvent> {
    final LoadingSpinnerPlugin plugin;

    private LoadingSpinnerPlugin$RequestVideoPlayingEventSubscriber(LoadingSpinnerPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    LoadingSpinnerPlugin$RequestVideoPlayingEventSubscriber(LoadingSpinnerPlugin plugin, byte b) {
        this(plugin);
    }

    public final void handleEvent(RVPRequestPlayingEvent event) {
        updateSpinner();
    }

    private void updateSpinner() {
        // isPlaying is read at request time, so a request that finds the player idle leaves the
        // spinner showing until a later event hides it.
        this.plugin.setSpinnerVisible(!this.plugin.playbackController.isPlaying());
    }

    public final Class<RVPRequestPlayingEvent> getEventClass() {
        return RVPRequestPlayingEvent.class;
    }
}

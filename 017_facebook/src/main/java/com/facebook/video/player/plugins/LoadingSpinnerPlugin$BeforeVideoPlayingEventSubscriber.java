/*
 * Hides the owning LoadingSpinnerPlugin's spinner when playback is about to start without
 * buffering; it never makes the spinner visible itself.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPBeforeVideoPlayEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class LoadingSpinnerPlugin$BeforeVideoPlayingEventSubscriber extends RichVideoPlayerEventSubscriber<RVPBeforeVideoPlayEvent> {
    final LoadingSpinnerPlugin plugin;

    private LoadingSpinnerPlugin$BeforeVideoPlayingEventSubscriber(LoadingSpinnerPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    /**
     * The byte argument is ignored; the plugin constructs its subscribers through this
     * constructor.
     */
    LoadingSpinnerPlugin$BeforeVideoPlayingEventSubscriber(LoadingSpinnerPlugin plugin, byte b) {
        this(plugin);
    }

    public final void handleEvent(RVPBeforeVideoPlayEvent event) {
        onBeforeVideoPlay(event);
    }

    private void onBeforeVideoPlay(RVPBeforeVideoPlayEvent event) {
        // When the event reports buffering nothing changes, so a spinner that is already showing
        // stays up through buffering.
        if (!event.isBuffering) {
            this.plugin.setSpinnerVisible(false);
        }
    }

    public final Class<RVPBeforeVideoPlayEvent> getEventClass() {
        return RVPBeforeVideoPlayEvent.class;
    }
}

/*
 * Keeps the owning LoadingSpinnerPlugin's spinner in step with playback once an after-played event
 * arrives. It shows the spinner when the playback controller reports not playing, and hides it
 * otherwise.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPAfterVideoPlayedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class LoadingSpinnerPlugin$AfterVideoPlayedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPAfterVideoPlayedEvent> {
    final LoadingSpinnerPlugin plugin;

    private LoadingSpinnerPlugin$AfterVideoPlayedEventSubscriber(LoadingSpinnerPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    /**
     * The byte argument is ignored; this is the constructor the plugin calls when it registers the
     * subscriber.
     */
    LoadingSpinnerPlugin$AfterVideoPlayedEventSubscriber(LoadingSpinnerPlugin plugin, byte b) {
        this(plugin);
    }

    public final void handleEvent(RVPAfterVideoPlayedEvent event) {
        updateSpinner();
    }

    private void updateSpinner() {
        this.plugin.setSpinnerVisible(!this.plugin.playbackController.isPlaying());
    }

    public final Class<RVPAfterVideoPlayedEvent> getEventClass() {
        return RVPAfterVideoPlayedEvent.class;
    }
}

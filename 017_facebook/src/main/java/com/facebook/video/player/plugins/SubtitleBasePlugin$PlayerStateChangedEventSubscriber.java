/*
 * Forwards player state changes to the subtitle plugin, so the subtitle view starts, pauses or
 * stops along with the player.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPPlayerStateChangedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class SubtitleBasePlugin$PlayerStateChangedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPPlayerStateChangedEvent> {
    final SubtitleBasePlugin plugin;

    SubtitleBasePlugin$PlayerStateChangedEventSubscriber(SubtitleBasePlugin subtitleBasePlugin) {
        this.plugin = subtitleBasePlugin;
    }

    public final Class<RVPPlayerStateChangedEvent> getEventClass() {
        return RVPPlayerStateChangedEvent.class;
    }

    public final void onEvent(RVPPlayerStateChangedEvent fbEvent) {
        RVPPlayerStateChangedEvent rVPPlayerStateChangedEvent = fbEvent;
        // State events are dropped until subtitles arrive. This loses nothing, because
        // onSubtitlesLoaded applies the controller's current state itself.
        if (this.plugin.subtitlesLoaded) {
            this.plugin.onPlayerStateChanged(rVPPlayerStateChangedEvent.state);
        }
    }
}

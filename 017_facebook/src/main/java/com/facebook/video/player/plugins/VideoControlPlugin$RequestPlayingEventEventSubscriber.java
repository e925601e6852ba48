/*
 * Calls updateButtons on each RVPRequestPlayingEvent. The buttons are chosen from the controller's
 * state at call time, not from the event.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPRequestPlayingEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoControlPlugin$RequestPlayingEventEventSubscriber extends RichVideoPlayerEventSubscriber<RVPRequestPlayingEvent> {
    final VideoControlPlugin plugin;

    VideoControlPlugin$RequestPlayingEventEventSubscriber(VideoControlPlugin videoControlPlugin) {
        this.plugin = videoControlPlugin;
    }

    public final Class<RVPRequestPlayingEvent> getEventClass() {
        return RVPRequestPlayingEvent.class;
    }

    public final void onEvent(RVPRequestPlayingEvent fbEvent) {
        this.plugin.updateButtons();
    }
}

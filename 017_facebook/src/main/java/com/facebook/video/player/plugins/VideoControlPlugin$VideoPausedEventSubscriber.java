/*
 * Calls updateButtons on each RVPVideoPausedEvent. The event's contents are not read, and the
 * controller's current state decides which button is shown.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPVideoPausedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoControlPlugin$VideoPausedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPVideoPausedEvent> {
    final VideoControlPlugin plugin;

    VideoControlPlugin$VideoPausedEventSubscriber(VideoControlPlugin videoControlPlugin) {
        this.plugin = videoControlPlugin;
    }

    public final Class<RVPVideoPausedEvent> getEventClass() {
        return RVPVideoPausedEvent.class;
    }

    public final void onEvent(RVPVideoPausedEvent fbEvent) {
        this.plugin.updateButtons();
    }
}

/*
 * Calls updateButtons on each RVPAfterVideoPlayedEvent. The button shown then follows the
 * controller's state at that moment, and hidden controls are left alone.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPAfterVideoPlayedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoControlPlugin$AfterVideoPlayedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPAfterVideoPlayedEvent> {
    final VideoControlPlugin plugin;

    VideoControlPlugin$AfterVideoPlayedEventSubscriber(VideoControlPlugin videoControlPlugin) {
        this.plugin = videoControlPlugin;
    }

    public final Class<RVPAfterVideoPlayedEvent> getEventClass() {
        return RVPAfterVideoPlayedEvent.class;
    }

    public final void onEvent(RVPAfterVideoPlayedEvent fbEvent) {
        this.plugin.updateButtons();
    }
}
